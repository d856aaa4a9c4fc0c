/*
 * Maps the common_dialog_fake_toast layout onto six typed view fields beneath a FrameLayout root.
 * Callers either inflate the layout through one of the two inflate overloads or hand an existing
 * root to bind. Both routes reach the private constructor only after every required child has been
 * found, so no field is null in a built instance.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;

public final class CommonDialogFakeToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLl;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvLl;

  private CommonDialogFakeToastBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView iv, @NonNull ImageView ivLl,
      @NonNull LinearLayout llLeft, @NonNull TextView tv, @NonNull TextView tvLl) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.iv = iv;
    this.ivLl = ivLl;
    this.llLeft = llLeft;
    this.tv = tv;
    this.tvLl = tvLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFakeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFakeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach. Attachment happens
    // only in the addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_fake_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFakeToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The six ids are looked up in a fixed order, and the block stops at the first one that is
    // absent. For example, if cl_top and iv are found but iv_ll is not, id still holds R.id.iv_ll
    // when control leaves the block. The message then names that view, and the lookups for
    // ll_left, tv and tv_ll never run.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_ll;
      ImageView ivLl = ViewBindings.findChildViewById(rootView, id);
      if (ivLl == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_ll;
      TextView tvLl = ViewBindings.findChildViewById(rootView, id);
      if (tvLl == null) {
        break missingId;
      }

      return new CommonDialogFakeToastBinding((FrameLayout) rootView, clTop, iv, ivLl, llLeft, tv,
          tvLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable. No partial binding is ever returned; the method either builds a complete one or
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
