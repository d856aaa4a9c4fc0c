/*
 * Binds the common_dialog_tip layout: a ConstraintLayout root with an image, two plain views, a
 * LinearLayout and five text views, each exposed as a public final field. inflate produces the
 * view tree and defers to bind, and bind can also take a root inflated elsewhere. The private
 * constructor is reached only after every child lookup succeeds, so callers never see a
 * half-filled instance.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;

public final class CommonDialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrint;

  /**
   * Typed as plain View because bind asks for nothing more specific, so any view carrying this id
   * satisfies it; the same holds for line1.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPrint,
      @NonNull View line, @NonNull View line1, @NonNull LinearLayout llPrint,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvEnter,
      @NonNull TextView tvPrint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPrint = ivPrint;
    this.line = line;
    this.line1 = line1;
    this.llPrint = llPrint;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvEnter = tvEnter;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but never attached by the inflater itself.
    // Attachment therefore happens in one place, the addView call, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.common_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup uses the exact R.id constant, and the ids mix styles such as ll_print next to
    // tvCancel, so renaming an id in the layout means changing the matching line here. The first
    // null lookup ends the block. For example, if tvEnter is absent, iv_print through tvContent
    // have resolved, id is R.id.tvEnter, and tv_print and tvTitle are never looked up.
    missingId: {
      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // after all nine lookups have passed.
      return new CommonDialogTipBinding((ConstraintLayout) rootView, ivPrint, line, line1, llPrint,
          tvCancel, tvContent, tvEnter, tvPrint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
