/*
 * Gives typed, non-null access to every view with an id in the quick-cash activity layout, plus a
 * nested binding for the included title bar. Callers either call inflate, which inflates the
 * layout and passes its root to bind, or call bind on a view tree created elsewhere. bind looks up
 * each id in a fixed order and hands the results to the private constructor, so a binding never
 * exists with a missing view. The first id that cannot be found stops binding with a
 * NullPointerException naming that id's resource name.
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
import cn.pelvidor.cashier.retail.pkg.ui.member.view.MemberInfoView;
import cn.pelvidor.cashier.retail.pkg.view.CalculatorLayout;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;
import cn.pelvidor.lib.uikit.textview.OPPOSansBoldTextView;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class ActivityQuickCashBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final OPPOSansHeavyTextView etInput;

  /**
   * Not a view but a nested binding built from the included title layout's root, so the title's
   * child views are reached through this object.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivInputClear;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivRemarkClear;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llCashPay;

  @NonNull
  public final CalculatorLayout llKeyboard;

  @NonNull
  public final LinearLayout llMemberPay;

  @NonNull
  public final LinearLayout llQrCodePay;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llScanPay;

  @NonNull
  public final MemberInfoView memberInfoView;

  @NonNull
  public final OPPOSansBoldTextView tvCompute;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
   * binding's lifetime.
   */
  private ActivityQuickCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAmount, @NonNull OPPOSansHeavyTextView etInput,
      @NonNull CommonLayoutTopTitleBinding includeTitle, @NonNull ImageView ivInputClear,
      @NonNull ImageView ivRemark, @NonNull ImageView ivRemarkClear, @NonNull ImageView ivScan,
      @NonNull LinearLayout llCashPay, @NonNull CalculatorLayout llKeyboard,
      @NonNull LinearLayout llMemberPay, @NonNull LinearLayout llQrCodePay,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llScanPay,
      @NonNull MemberInfoView memberInfoView, @NonNull OPPOSansBoldTextView tvCompute,
      @NonNull TextView tvRemark, @NonNull TextView tvScan, @NonNull View vLine) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.etInput = etInput;
    this.includeTitle = includeTitle;
    this.ivInputClear = ivInputClear;
    this.ivRemark = ivRemark;
    this.ivRemarkClear = ivRemarkClear;
    this.ivScan = ivScan;
    this.llCashPay = llCashPay;
    this.llKeyboard = llKeyboard;
    this.llMemberPay = llMemberPay;
    this.llQrCodePay = llQrCodePay;
    this.llRemark = llRemark;
    this.llScanPay = llScanPay;
    this.memberInfoView = memberInfoView;
    this.tvCompute = tvCompute;
    this.tvRemark = tvRemark;
    this.tvScan = tvScan;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityQuickCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; attaching is done
    // separately below, which means bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_quick_cash, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickCashBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the id of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the throw below; lookups run in this order, so with several views absent only the
    // first one listed is reported.
    missingId: {
      id = R.id.cl_amount;
      // Searches under rootView for the id; a null result means the view tree has no such view.
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.et_input;
      OPPOSansHeavyTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is looked up as a plain View and only then wrapped in its own binding,
      // so the title layout's children are resolved by that class rather than here.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.iv_input_clear;
      ImageView ivInputClear = ViewBindings.findChildViewById(rootView, id);
      if (ivInputClear == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_remark_clear;
      ImageView ivRemarkClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkClear == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_cash_pay;
      LinearLayout llCashPay = ViewBindings.findChildViewById(rootView, id);
      if (llCashPay == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      CalculatorLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_member_pay;
      LinearLayout llMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (llMemberPay == null) {
        break missingId;
      }

      id = R.id.ll_qr_code_pay;
      LinearLayout llQrCodePay = ViewBindings.findChildViewById(rootView, id);
      if (llQrCodePay == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_scan_pay;
      LinearLayout llScanPay = ViewBindings.findChildViewById(rootView, id);
      if (llScanPay == null) {
        break missingId;
      }

      id = R.id.member_info_view;
      MemberInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.tv_compute;
      OPPOSansBoldTextView tvCompute = ViewBindings.findChildViewById(rootView, id);
      if (tvCompute == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast means bind expects the quick-cash layout's ConstraintLayout root; a root of
      // another type throws ClassCastException instead of the missing-id error.
      return new ActivityQuickCashBinding((ConstraintLayout) rootView, clAmount, etInput,
          binding_includeTitle, ivInputClear, ivRemark, ivRemarkClear, ivScan, llCashPay,
          llKeyboard, llMemberPay, llQrCodePay, llRemark, llScanPay, memberInfoView, tvCompute,
          tvRemark, tvScan, vLine);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
