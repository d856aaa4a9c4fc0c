/*
 * Inflates and binds the item_member_manager layout by finding eight child views by id under a
 * ConstraintLayout root and keeping them in final fields. Both inflate overloads end in bind,
 * which also accepts a view inflated elsewhere. bind searches the ids in a fixed order, stops at
 * the first one it cannot find, and throws NullPointerException naming it. Nothing else is stored,
 * so callers use the public fields directly.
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
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

/**
 * Fields are final and set only through the private constructor, which bind calls once every
 * lookup has succeeded.
 */
public final class ItemMemberManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMicHeader;

  @NonNull
  public final LinearLayout llMemberInfoLayout;

  @NonNull
  public final OPPOSansHeavyTextView tvMicBalance;

  @NonNull
  public final TextView tvMicCardNo;

  @NonNull
  public final OPPOSansHeavyTextView tvMicCoupon;

  @NonNull
  public final TextView tvMicMemberStatus;

  @NonNull
  public final TextView tvMicNameAndPhone;

  @NonNull
  public final OPPOSansHeavyTextView tvMicPoints;

  /**
   * Private, so every instance comes from bind with all eight views already checked to be
   * non-null.
   */
  private ItemMemberManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMicHeader, @NonNull LinearLayout llMemberInfoLayout,
      @NonNull OPPOSansHeavyTextView tvMicBalance, @NonNull TextView tvMicCardNo,
      @NonNull OPPOSansHeavyTextView tvMicCoupon, @NonNull TextView tvMicMemberStatus,
      @NonNull TextView tvMicNameAndPhone, @NonNull OPPOSansHeavyTextView tvMicPoints) {
    this.rootView = rootView;
    this.ivMicHeader = ivMicHeader;
    this.llMemberInfoLayout = llMemberInfoLayout;
    this.tvMicBalance = tvMicBalance;
    this.tvMicCardNo = tvMicCardNo;
    this.tvMicCoupon = tvMicCoupon;
    this.tvMicMemberStatus = tvMicMemberStatus;
    this.tvMicNameAndPhone = tvMicNameAndPhone;
    this.tvMicPoints = tvMicPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching; attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_member_manager, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberManagerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and the constructor
    // is skipped.
    missingId: {
      id = R.id.iv_mic_header;
      // findChildViewById searches the root's descendants, not the root, and returns null on no
      // match. A match of an incompatible type fails with ClassCastException at the assignment.
      ImageView ivMicHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMicHeader == null) {
        break missingId;
      }

      id = R.id.ll_member_info_layout;
      // Order matters for the message. For example, if iv_mic_header is found but
      // ll_member_info_layout is missing, id holds R.id.ll_member_info_layout, and the six later
      // ids are never searched.
      LinearLayout llMemberInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMemberInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_mic_balance;
      OPPOSansHeavyTextView tvMicBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMicBalance == null) {
        break missingId;
      }

      id = R.id.tv_mic_card_no;
      TextView tvMicCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMicCardNo == null) {
        break missingId;
      }

      id = R.id.tv_mic_coupon;
      OPPOSansHeavyTextView tvMicCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMicCoupon == null) {
        break missingId;
      }

      id = R.id.tv_mic_member_status;
      TextView tvMicMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMicMemberStatus == null) {
        break missingId;
      }

      id = R.id.tv_mic_name_and_phone;
      TextView tvMicNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMicNameAndPhone == null) {
        break missingId;
      }

      id = R.id.tv_mic_points;
      OPPOSansHeavyTextView tvMicPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPoints == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null.
      return new ItemMemberManagerBinding((ConstraintLayout) rootView, ivMicHeader, llMemberInfoLayout,
          tvMicBalance, tvMicCardNo, tvMicCoupon, tvMicMemberStatus, tvMicNameAndPhone, tvMicPoints);
    }
    // getResourceName turns the failing id into its full resource name; the local variable may
    // reuse the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException signals that the layout lacks a view this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
