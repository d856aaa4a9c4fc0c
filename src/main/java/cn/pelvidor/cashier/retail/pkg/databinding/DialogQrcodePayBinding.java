/*
 * Gives typed, non-null handles to ten child views of the dialog_qrcode_pay layout, whose root is
 * a ConstraintLayout. An inflate overload builds the tree and optionally adds it to a parent. bind
 * then finds each child by id in field order and calls the private constructor. The fields are
 * final and set once, so a holder can read them for as long as it keeps the instance, with no
 * further searching. A missing id makes bind throw NullPointerException naming that id, rather
 * than returning a binding with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogQrcodePayBinding implements ViewBinding {
  /**
   * The layout root; every other field is a descendant of it, so this is the view a caller shows
   * or attaches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQrcodeBg;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvQrTip2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCancel;

  /**
   * Private so that an instance can only come from bind, after every lookup has succeeded.
   */
  private DialogQrcodePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivQrcodeBg, @NonNull ImageView ivTips, @NonNull LinearLayout llPay,
      @NonNull TextView tvAdd, @NonNull TextView tvChange, @NonNull TextView tvQrTip2,
      @NonNull TextView tvTitle, @NonNull TextView tvUserCancel) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivQrcode = ivQrcode;
    this.ivQrcodeBg = ivQrcodeBg;
    this.ivTips = ivTips;
    this.llPay = llPay;
    this.tvAdd = tvAdd;
    this.tvChange = tvChange;
    this.tvQrTip2 = tvQrTip2;
    this.tvTitle = tvTitle;
    this.tvUserCancel = tvUserCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a tree with no parent that is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent says, so the result is the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_qrcode_pay, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so bind still receives the layout root; a null
      // parent at this point throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodePayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Ten lookups run in field order; a break on the first null skips the remaining lookups and
    // the return.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_bg;
      ImageView ivQrcodeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeBg == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // Each generic lookup is cast to the declared type on assignment, so a view with this id
      // that is not a LinearLayout or a subclass throws ClassCastException here.
      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_qr_tip2;
      TextView tvQrTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTip2 == null) {
        break missingId;
      }

      // tv_title is also used by other layouts, but the search is confined to rootView, so only
      // this layout's view is bound.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_cancel;
      TextView tvUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCancel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new DialogQrcodePayBinding((ConstraintLayout) rootView, clContent, ivQrcode, ivQrcodeBg,
          ivTips, llPay, tvAdd, tvChange, tvQrTip2, tvTitle, tvUserCancel);
    }
    // Reached only through a break; getResourceName turns the stored int into a readable name, for
    // example one ending in id/iv_tips, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
