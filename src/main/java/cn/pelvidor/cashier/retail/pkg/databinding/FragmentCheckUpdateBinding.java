/*
 * Holds typed references into fragment_check_update: two image views, a LinearLayout container and
 * three TextViews under a ConstraintLayout root. inflate parses the layout without attaching it,
 * adds it to the parent only on request, and hands it to bind. bind resolves the children in field
 * order. It either returns an instance whose fields are all set or throws a NullPointerException
 * for the first ID it cannot find.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class FragmentCheckUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvVersion;

  private FragmentCheckUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull ImageView ivUpdate,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvNext,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivUpdate = ivUpdate;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_check_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckUpdateBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break skips the later lookups. For example, a missing tvNext
    // ends the search after ivCheck through tvContent were found, and tvNext's ID is the one
    // reported.
    missingId: {
      id = R.id.iv_check;
      // findChildViewById is generic, so its result is cast to the local's type. A view with this
      // ID but an unrelated class fails with ClassCastException, not the missing-view message.
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast requires bind to be given the layout's root ConstraintLayout, not one of its
      // children.
      return new FragmentCheckUpdateBinding((ConstraintLayout) rootView, ivCheck, ivUpdate,
          llContent, tvContent, tvNext, tvVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the layout entry, such as ...:id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
