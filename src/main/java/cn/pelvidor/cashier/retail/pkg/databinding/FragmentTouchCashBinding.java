/*
 * Wraps the inflated fragment_touch_cash layout so callers reach its views through typed final
 * fields instead of repeated ID lookups. Either inflate method builds the view tree and hands it
 * to bind, or a caller passes an existing tree to bind directly. bind resolves every required
 * child by ID, wraps the two included sub-layouts in their own binding classes, and passes
 * everything to the private constructor. The first ID that cannot be found stops binding with a
 * NullPointerException naming that resource, so a returned instance has every field set.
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
import cn.pelvidor.cashier.retail.pkg.ui.cashier.view.ShoppingCartView;
import cn.pelvidor.cashier.retail.pkg.ui.member.view.MemberInfoView;
import cn.pelvidor.cashier.retail.pkg.ui.promotion.CashPromotionBottomView;
import cn.pelvidor.cashier.retail.pkg.ui.promotion.CashPromotionTopView;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class FragmentTouchCashBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and exposed only through getRoot, which returns it as a
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  /**
   * Holds the nested binding of the included title layout, not the included View itself, so its
   * own children are reached through that object's fields and its root through
   * includeTitle.getRoot().
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCashProBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout llShop;

  @NonNull
  public final MemberInfoView memberInfoView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvCategorySub;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final ScannerLabelView scanner;

  @NonNull
  public final ShoppingCartView shopView;

  /**
   * Nested binding for the included temporary layout; its root and its llTemp field are the same
   * LinearLayout, as IncludeTemporaryViewBinding.bind shows.
   */
  @NonNull
  public final IncludeTemporaryViewBinding temporaryView;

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
  public final OPPOSansHeavyTextView tvTotalPrice;

  @NonNull
  public final CashPromotionBottomView vCashProBottom;

  @NonNull
  public final CashPromotionTopView vCashProTop;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; it only stores them.
   */
  private FragmentTouchCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull CommonLayoutTopTitleBinding includeTitle,
      @NonNull ImageView ivCart, @NonNull ImageView ivCoupon, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCashProBottom, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout llShop, @NonNull MemberInfoView memberInfoView,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvCategorySub,
      @NonNull RecyclerView rvGoods, @NonNull ScannerLabelView scanner,
      @NonNull ShoppingCartView shopView, @NonNull IncludeTemporaryViewBinding temporaryView,
      @NonNull TextView tvNum, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPay,
      @NonNull TextView tvScanPay, @NonNull TextView tvSearch,
      @NonNull OPPOSansHeavyTextView tvTotalPrice, @NonNull CashPromotionBottomView vCashProBottom,
      @NonNull CashPromotionTopView vCashProTop) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.includeTitle = includeTitle;
    this.ivCart = ivCart;
    this.ivCoupon = ivCoupon;
    this.llBottom = llBottom;
    this.llCashProBottom = llCashProBottom;
    this.llSearch = llSearch;
    this.llShop = llShop;
    this.memberInfoView = memberInfoView;
    this.rvCategory = rvCategory;
    this.rvCategorySub = rvCategorySub;
    this.rvGoods = rvGoods;
    this.scanner = scanner;
    this.shopView = shopView;
    this.temporaryView = temporaryView;
    this.tvNum = tvNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPay = tvPay;
    this.tvScanPay = tvScanPay;
    this.tvSearch = tvSearch;
    this.tvTotalPrice = tvTotalPrice;
    this.vCashProBottom = vCashProBottom;
    this.vCashProTop = vCashProTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouchCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the inflater has no container to build
    // LayoutParams for the root from, and the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouchCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only lets the inflater build
    // LayoutParams of its type, and attaching is done by hand below so the returned view is the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_touch_cash, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTouchCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID before its lookup, so when a break leaves this labeled block, id
    // still holds the one that failed. The checks run in the order written: if both iv_cart and
    // tv_pay were absent, the message would name iv_cart.
    missingId: {
      id = R.id.cl_body;
      // findChildViewById searches the views under the root, and its generic result takes the type
      // of the target variable, so a view with this ID but another class fails this assignment
      // with ClassCastException rather than causing a break.
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is looked up as a plain View first and only then handed to the nested binding
      // class, which checks its own inner IDs.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, since nothing
      // here catches it.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCashProBottom;
      LinearLayout llCashProBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCashProBottom == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      ConstraintLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.member_info_view;
      MemberInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_category_sub;
      RecyclerView rvCategorySub = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySub == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.scanner;
      ScannerLabelView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.shopView;
      ShoppingCartView shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.temporary_view;
      // Found as a plain View and then wrapped; IncludeTemporaryViewBinding.bind casts it to
      // LinearLayout, so the included root must be one.
      View temporaryView = ViewBindings.findChildViewById(rootView, id);
      if (temporaryView == null) {
        break missingId;
      }
      IncludeTemporaryViewBinding binding_temporaryView = IncludeTemporaryViewBinding.bind(temporaryView);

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

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise it fails with ClassCastException even though all children were
      // found.
      return new FragmentTouchCashBinding((ConstraintLayout) rootView, clBody, binding_includeTitle,
          ivCart, ivCoupon, llBottom, llCashProBottom, llSearch, llShop, memberInfoView, rvCategory,
          rvCategorySub, rvGoods, scanner, shopView, binding_temporaryView, tvNum, tvOriginalPrice,
          tvPay, tvScanPay, tvSearch, tvTotalPrice, vCashProBottom, vCashProTop);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message, and throws Resources.NotFoundException instead if these resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view yields this exception and never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
