/*
 * Holds typed references to the views of the fragment_scan_cash layout, so callers reach them as
 * fields instead of repeating id lookups. The inflate methods build the view tree and pass its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind searches
 * each required id in a fixed order and either builds the instance through the private constructor
 * or throws, naming the first id it could not find. The instance keeps nothing but these final
 * references, and the root must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.cashier.view.ScannerLabelView;
import cn.pelvidor.cashier.retail.pkg.ui.member.view.MemberInfoView;
import cn.pelvidor.cashier.retail.pkg.ui.promotion.CashPromotionBottomView;
import cn.pelvidor.cashier.retail.pkg.ui.promotion.CashPromotionTopView;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class FragmentScanCashBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; it is the same view that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a View but the binding of the included title layout, so the title's own views are
   * reached through its fields.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final MemberInfoView memberInfoView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ScannerLabelView scanner;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvScanPay;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OPPOSansHeavyTextView tvTotalPrice;

  @NonNull
  public final CashPromotionBottomView vCashProBottom;

  @NonNull
  public final CashPromotionTopView vCashProTop;

  /**
   * Private, so bind is the only way to build an instance; bind has already found every argument
   * before calling it, which lets every field be final and non-null.
   */
  private FragmentScanCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLayoutTopTitleBinding includeTitle, @NonNull ImageView ivCoupon,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llClear, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTemp,
      @NonNull MemberInfoView memberInfoView, @NonNull RecyclerView rv,
      @NonNull ScannerLabelView scanner, @NonNull TextView tvNum,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPay, @NonNull TextView tvScanPay,
      @NonNull TextView tvSearch, @NonNull TextView tvTitle,
      @NonNull OPPOSansHeavyTextView tvTotalPrice, @NonNull CashPromotionBottomView vCashProBottom,
      @NonNull CashPromotionTopView vCashProTop) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivCoupon = ivCoupon;
    this.llBottom = llBottom;
    this.llClear = llClear;
    this.llGoods = llGoods;
    this.llSearch = llSearch;
    this.llTemp = llTemp;
    this.memberInfoView = memberInfoView;
    this.rv = rv;
    this.scanner = scanner;
    this.tvNum = tvNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPay = tvPay;
    this.tvScanPay = tvScanPay;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.vCashProBottom = vCashProBottom;
    this.vCashProTop = vCashProTop;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build LayoutParams for
   * the root; attaching the root is left to the caller.
   */
  @NonNull
  public static FragmentScanCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type, and
    // attach stays false: with true, LayoutInflater returns the parent rather than the layout's
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_scan_cash, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing, bind throws while the root is already
    // a child of parent.
    return bind(root);
  }

  /**
   * Worked case: if include_title, iv_coupon and ll_bottom are found but ll_clear is not, the
   * break leaves id equal to R.id.ll_clear, the views after it are never searched, and the
   * exception names ll_clear.
   */
  @NonNull
  public static FragmentScanCashBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.iv_coupon;
      // The generic result of findChildViewById is checked against the local's class on
      // assignment, so a view with this id but another class fails here with ClassCastException,
      // not at the null check.
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.member_info_view;
      MemberInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scanner;
      ScannerLabelView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_scan_pay;
      TextView tvScanPay = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPay == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      OPPOSansHeavyTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.vCashProBottom;
      CashPromotionBottomView vCashProBottom = ViewBindings.findChildViewById(rootView, id);
      if (vCashProBottom == null) {
        break missingId;
      }

      id = R.id.vCashProTop;
      CashPromotionTopView vCashProTop = ViewBindings.findChildViewById(rootView, id);
      if (vCashProTop == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentScanCashBinding((ConstraintLayout) rootView, binding_includeTitle, ivCoupon,
          llBottom, llClear, llGoods, llSearch, llTemp, memberInfoView, rv, scanner, tvNum,
          tvOriginalPrice, tvPay, tvScanPay, tvSearch, tvTitle, tvTotalPrice, vCashProBottom,
          vCashProTop);
    }
    // Only a break reaches this line, so id is the first missing one in lookup order;
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
