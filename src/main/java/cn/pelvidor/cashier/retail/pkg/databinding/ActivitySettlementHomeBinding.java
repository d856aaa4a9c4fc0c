/*
 * Binds the activity_settlement_home layout to typed view references for a settlement screen.
 * inflate loads the layout, bind finds each required child under the root by id, and the private
 * constructor stores the results in public final fields. Lookups run in a fixed order and stop at
 * the first id with no matching view, which becomes a NullPointerException naming that id. Callers
 * hold one instance per inflated layout and reach views through its fields, with getRoot returning
 * the ConstraintLayout to display. Instances share no state with each other.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.member.view.MemberInfoView;
import cn.pelvidor.cashier.retail.pkg.ui.settlement.view.DiscountActionView;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

/**
 * Only bind creates instances, so every field is non-null once an object exists; a view added to
 * the layout stays reachable only through getRoot until a field, constructor parameter and lookup
 * are added here.
 */
public final class ActivitySettlementHomeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class; a layout whose
   * root is another class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's type matches the local type of its lookup in bind; changing a view's class in the
   * layout needs the field, the constructor parameter and that local changed together, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flCombine;

  @NonNull
  public final FrameLayout flSingle;

  /**
   * A Guideline is still required like the visible views: if gl_half_screen is absent, bind throws
   * before any instance exists.
   */
  @NonNull
  public final Guideline glHalfScreen;

  @NonNull
  public final ImageView ivAshBack;

  @NonNull
  public final ImageView ivFoldDiscount;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivRemarkClear;

  @NonNull
  public final LinearLayout llOrginTotalAmount;

  @NonNull
  public final LinearLayout llPayTypes;

  @NonNull
  public final LinearLayout llPriceDiscount;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llRemainingAmount;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTop;

  /**
   * memberInfoView has the project's own view class; bind checks only that a view of this class
   * exists under member_info_view, not its contents.
   */
  @NonNull
  public final MemberInfoView memberInfoView;

  @NonNull
  public final NestedScrollView nsvAmountDetail;

  /**
   * The three RecyclerView fields are bound only as views; nothing here sets an adapter or layout
   * manager, so callers must do that before any items show.
   */
  @NonNull
  public final RecyclerView rvDiscountDetail;

  @NonNull
  public final RecyclerView rvOperate;

  @NonNull
  public final RecyclerView rvPayMode;

  @NonNull
  public final TextView tvCancelDiscount;

  @NonNull
  public final TextView tvCombine;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed DiscountActionView, not TextView; tvCoupon, tvMoFen, tvMoJiao and tvUpdatePrice share
   * this type, so code using them must go through that class's API.
   */
  @NonNull
  public final DiscountActionView tvCoupon;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountName;

  @NonNull
  public final TextView tvEditRemark;

  @NonNull
  public final DiscountActionView tvMoFen;

  @NonNull
  public final DiscountActionView tvMoJiao;

  @NonNull
  public final TextView tvOriginAmount;

  @NonNull
  public final TextView tvRemainingTip;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final OPPOSansHeavyTextView tvTotalPrice;

  @NonNull
  public final DiscountActionView tvUpdatePrice;

  /**
   * These plain View fields (vLine1, vLine2, vSelectCombine, vSelectSingle) accept any View
   * subclass, so their lookups can fail only on absence, never on class.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vSelectCombine;

  @NonNull
  public final View vSelectSingle;

  /**
   * Copies references in parameter order; because bind passes a long positional list in which many
   * parameters share a type (TextView, LinearLayout, View), adding or moving a view means keeping
   * field, parameter and argument order aligned, or two views can be swapped without any compile
   * error.
   */
  private ActivitySettlementHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCombine, @NonNull FrameLayout flSingle, @NonNull Guideline glHalfScreen,
      @NonNull ImageView ivAshBack, @NonNull ImageView ivFoldDiscount, @NonNull ImageView ivPrint,
      @NonNull ImageView ivRemarkClear, @NonNull LinearLayout llOrginTotalAmount,
      @NonNull LinearLayout llPayTypes, @NonNull LinearLayout llPriceDiscount,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llRemainingAmount,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llTop,
      @NonNull MemberInfoView memberInfoView, @NonNull NestedScrollView nsvAmountDetail,
      @NonNull RecyclerView rvDiscountDetail, @NonNull RecyclerView rvOperate,
      @NonNull RecyclerView rvPayMode, @NonNull TextView tvCancelDiscount,
      @NonNull TextView tvCombine, @NonNull TextView tvConfirm, @NonNull DiscountActionView tvCoupon,
      @NonNull TextView tvCouponCount, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvDiscountName, @NonNull TextView tvEditRemark,
      @NonNull DiscountActionView tvMoFen, @NonNull DiscountActionView tvMoJiao,
      @NonNull TextView tvOriginAmount, @NonNull TextView tvRemainingTip,
      @NonNull TextView tvRemark, @NonNull TextView tvSingle,
      @NonNull OPPOSansHeavyTextView tvTotalPrice, @NonNull DiscountActionView tvUpdatePrice,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vSelectCombine,
      @NonNull View vSelectSingle) {
    this.rootView = rootView;
    this.flCombine = flCombine;
    this.flSingle = flSingle;
    this.glHalfScreen = glHalfScreen;
    this.ivAshBack = ivAshBack;
    this.ivFoldDiscount = ivFoldDiscount;
    this.ivPrint = ivPrint;
    this.ivRemarkClear = ivRemarkClear;
    this.llOrginTotalAmount = llOrginTotalAmount;
    this.llPayTypes = llPayTypes;
    this.llPriceDiscount = llPriceDiscount;
    this.llPrint = llPrint;
    this.llRemainingAmount = llRemainingAmount;
    this.llRemark = llRemark;
    this.llTop = llTop;
    this.memberInfoView = memberInfoView;
    this.nsvAmountDetail = nsvAmountDetail;
    this.rvDiscountDetail = rvDiscountDetail;
    this.rvOperate = rvOperate;
    this.rvPayMode = rvPayMode;
    this.tvCancelDiscount = tvCancelDiscount;
    this.tvCombine = tvCombine;
    this.tvConfirm = tvConfirm;
    this.tvCoupon = tvCoupon;
    this.tvCouponCount = tvCouponCount;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountName = tvDiscountName;
    this.tvEditRemark = tvEditRemark;
    this.tvMoFen = tvMoFen;
    this.tvMoJiao = tvMoJiao;
    this.tvOriginAmount = tvOriginAmount;
    this.tvRemainingTip = tvRemainingTip;
    this.tvRemark = tvRemark;
    this.tvSingle = tvSingle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUpdatePrice = tvUpdatePrice;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vSelectCombine = vSelectCombine;
    this.vSelectSingle = vSelectSingle;
  }

  /**
   * Returns the same root view that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySettlementHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params, with attachment
    // done by addView below; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_settlement_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before its lookup, so a break leaves id naming the first
    // missing view; views after it are never looked up.
    missingId: {
      id = R.id.fl_combine;
      // Returns null when no view under rootView has this id; since the result goes into a typed
      // local, a view of another class under the id throws ClassCastException rather than yielding
      // null.
      FrameLayout flCombine = ViewBindings.findChildViewById(rootView, id);
      if (flCombine == null) {
        break missingId;
      }

      id = R.id.fl_single;
      FrameLayout flSingle = ViewBindings.findChildViewById(rootView, id);
      if (flSingle == null) {
        break missingId;
      }

      id = R.id.gl_half_screen;
      Guideline glHalfScreen = ViewBindings.findChildViewById(rootView, id);
      if (glHalfScreen == null) {
        break missingId;
      }

      id = R.id.iv_ash_back;
      ImageView ivAshBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAshBack == null) {
        break missingId;
      }

      id = R.id.iv_fold_discount;
      ImageView ivFoldDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldDiscount == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_remark_clear;
      ImageView ivRemarkClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkClear == null) {
        break missingId;
      }

      id = R.id.ll_orgin_total_amount;
      LinearLayout llOrginTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llOrginTotalAmount == null) {
        break missingId;
      }

      id = R.id.ll_pay_types;
      LinearLayout llPayTypes = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypes == null) {
        break missingId;
      }

      id = R.id.ll_price_discount;
      LinearLayout llPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDiscount == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_remaining_amount;
      LinearLayout llRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingAmount == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.member_info_view;
      MemberInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.nsv_amount_detail;
      NestedScrollView nsvAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvAmountDetail == null) {
        break missingId;
      }

      id = R.id.rv_discount_detail;
      RecyclerView rvDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountDetail == null) {
        break missingId;
      }

      id = R.id.rv_operate;
      RecyclerView rvOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvOperate == null) {
        break missingId;
      }

      id = R.id.rv_pay_mode;
      RecyclerView rvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMode == null) {
        break missingId;
      }

      id = R.id.tv_cancel_discount;
      TextView tvCancelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDiscount == null) {
        break missingId;
      }

      id = R.id.tv_combine;
      TextView tvCombine = ViewBindings.findChildViewById(rootView, id);
      if (tvCombine == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      // This lookup and those for tv_mo_fen, tv_mo_jiao and tv_update_price expect
      // DiscountActionView; a plain TextView under any of these ids fails the cast even though the
      // id exists.
      DiscountActionView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_count;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_name;
      TextView tvDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountName == null) {
        break missingId;
      }

      id = R.id.tv_edit_remark;
      TextView tvEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRemark == null) {
        break missingId;
      }

      id = R.id.tv_mo_fen;
      DiscountActionView tvMoFen = ViewBindings.findChildViewById(rootView, id);
      if (tvMoFen == null) {
        break missingId;
      }

      id = R.id.tv_mo_jiao;
      DiscountActionView tvMoJiao = ViewBindings.findChildViewById(rootView, id);
      if (tvMoJiao == null) {
        break missingId;
      }

      id = R.id.tv_origin_amount;
      TextView tvOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmount == null) {
        break missingId;
      }

      id = R.id.tv_remaining_tip;
      TextView tvRemainingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTip == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      OPPOSansHeavyTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_update_price;
      DiscountActionView tvUpdatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePrice == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_select_combine;
      View vSelectCombine = ViewBindings.findChildViewById(rootView, id);
      if (vSelectCombine == null) {
        break missingId;
      }

      id = R.id.v_select_single;
      View vSelectSingle = ViewBindings.findChildViewById(rootView, id);
      if (vSelectSingle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast still throws
      // ClassCastException if the layout's root is another class.
      return new ActivitySettlementHomeBinding((ConstraintLayout) rootView, flCombine, flSingle,
          glHalfScreen, ivAshBack, ivFoldDiscount, ivPrint, ivRemarkClear, llOrginTotalAmount,
          llPayTypes, llPriceDiscount, llPrint, llRemainingAmount, llRemark, llTop, memberInfoView,
          nsvAmountDetail, rvDiscountDetail, rvOperate, rvPayMode, tvCancelDiscount, tvCombine,
          tvConfirm, tvCoupon, tvCouponCount, tvDiscountAmount, tvDiscountName, tvEditRemark,
          tvMoFen, tvMoJiao, tvOriginAmount, tvRemainingTip, tvRemark, tvSingle, tvTotalPrice,
          tvUpdatePrice, vLine1, vLine2, vSelectCombine, vSelectSingle);
    }
    // Example: if fl_combine and fl_single are found but gl_half_screen is missing, id equals
    // R.id.gl_half_screen, getResourceName returns package:id/gl_half_screen, and the message is
    // the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
