/*
 * Binds the seven named views of the rejected_goods_header layout, rooted in a LinearLayout, into
 * typed fields. The inflate overloads create the root, attach it if asked and hand it to bind.
 * bind looks up each id in turn and, at the first miss, throws a NullPointerException naming that
 * id's resource.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class RejectedGoodsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivOnlyReject;

  @NonNull
  public final AppCompatImageView ivReject;

  @NonNull
  public final LinearLayout llOnlyReject;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final TextView tvReTitle;

  @NonNull
  public final TextView tvReason;

  /**
   * Private, so every instance comes from bind after all seven lookups have returned non-null.
   */
  private RejectedGoodsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivOnlyReject, @NonNull AppCompatImageView ivReject,
      @NonNull LinearLayout llOnlyReject, @NonNull LinearLayout llReason,
      @NonNull LinearLayout llReject, @NonNull TextView tvReTitle, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivOnlyReject = ivOnlyReject;
    this.ivReject = ivReject;
    this.llOnlyReject = llOnlyReject;
    this.llReason = llReason;
    this.llReject = llReject;
    this.tvReTitle = tvReTitle;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectedGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectedGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's root while still using
    // parent for layout params.
    View root = inflater.inflate(R.layout.rejected_goods_header, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectedGoodsHeaderBinding bind(@NonNull View rootView) {
    // Records the current id so that a break reports the right view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent, only the earliest missing one
      // (iv_only_reject first) is reported.
      id = R.id.iv_only_reject;
      AppCompatImageView ivOnlyReject = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyReject == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      AppCompatImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.ll_only_reject;
      LinearLayout llOnlyReject = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyReject == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_reject;
      LinearLayout llReject = ViewBindings.findChildViewById(rootView, id);
      if (llReject == null) {
        break missingId;
      }

      id = R.id.tv_re_title;
      TextView tvReTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new RejectedGoodsHeaderBinding((LinearLayout) rootView, ivOnlyReject, ivReject,
          llOnlyReject, llReason, llReject, tvReTitle, tvReason);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
