/*
 * Binds the fragment_choose_cash layout and exposes its named children, plus an included title
 * layout, as final fields on one object. bind walks the IDs in field order. It stops at the first
 * one it cannot find and throws a NullPointerException naming it, and it builds the instance
 * around the ConstraintLayout root only when all are present. The included title is not stored as
 * a raw view. Its root is found by ID and wrapped by CommonLayoutTopTitleBinding.bind, so callers
 * reach the title's children through includeTitle. Both inflate overloads end in bind, so
 * inflating and binding an existing view share one validation path.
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
import cn.pelvidor.cashier.retail.pkg.ui.promotion.CashPromotionBottomView;
import cn.pelvidor.cashier.retail.pkg.ui.promotion.CashPromotionTopView;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class FragmentChooseCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  /**
   * Holds the nested binding of the included title layout rather than the include's root view.
   * That root is reachable through this binding's getRoot.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCashProBottom;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as ConstraintLayout. The ll_shop element must be one, or the implicit cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llShop;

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

  /**
   * Typed as OPPOSansHeavyTextView, so a plain TextView under tv_total_price would fail the cast
   * in bind.
   */
  @NonNull
  public final OPPOSansHeavyTextView tvTotalPrice;

  @NonNull
  public final CashPromotionBottomView vCashProBottom;

  @NonNull
  public final CashPromotionTopView vCashProTop;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private FragmentChooseCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull CommonLayoutTopTitleBinding includeTitle,
      @NonNull ImageView ivCart, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCashProBottom, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout llShop, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvCategorySub, @NonNull RecyclerView rvGoods,
      @NonNull ScannerLabelView scanner, @NonNull ShoppingCartView shopView,
      @NonNull TextView tvNum, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPay,
      @NonNull TextView tvScanPay, @NonNull TextView tvSearch,
      @NonNull OPPOSansHeavyTextView tvTotalPrice, @NonNull CashPromotionBottomView vCashProBottom,
      @NonNull CashPromotionTopView vCashProTop) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.includeTitle = includeTitle;
    this.ivCart = ivCart;
    this.llBottom = llBottom;
    this.llCashProBottom = llCashProBottom;
    this.llSearch = llSearch;
    this.llShop = llShop;
    this.rvCategory = rvCategory;
    this.rvCategorySub = rvCategorySub;
    this.rvGoods = rvGoods;
    this.scanner = scanner;
    this.shopView = shopView;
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
  public static FragmentChooseCashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root, which bind and the
    // ConstraintLayout cast expect. When attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_choose_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCashBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup. After a break, the code following the block therefore
    // reports the view that was missing. For example, if rv_goods is absent, the views from
    // cl_body through rv_category_sub were found, and rv_goods is named.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View, because typed access to the include's contents comes from the
      // nested binding created next.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates
      // directly, skipping both the later lookups and the missing-ID message below.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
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
      // Custom view classes are matched by the implicit cast too. Another view class under this ID
      // throws ClassCastException instead of breaking out of the block.
      ScannerLabelView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.shopView;
      ShoppingCartView shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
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

      // The root cast assumes bind was given the layout's root ConstraintLayout. A child view or
      // another layout's root fails here, after all the lookups have succeeded.
      return new FragmentChooseCashBinding((ConstraintLayout) rootView, clBody,
          binding_includeTitle, ivCart, llBottom, llCashProBottom, llSearch, llShop, rvCategory,
          rvCategorySub, rvGoods, scanner, shopView, tvNum, tvOriginalPrice, tvPay, tvScanPay,
          tvSearch, tvTotalPrice, vCashProBottom, vCashProTop);
    }
    // getResourceName yields the package:type/entry form of the missing ID, for example
    // ...:id/tv_goods style names, so the message identifies the absent entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
