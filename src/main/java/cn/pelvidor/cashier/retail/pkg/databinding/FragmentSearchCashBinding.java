/*
 * Maps the views of the fragment_search_cash layout to typed final fields. These include a
 * ClearableEditText, a RecyclerView, a ScannerLabelView, a ShoppingCartView and the binding of an
 * included title layout. Creation flows from inflate to bind, or straight to bind when the caller
 * already has the root view. bind checks fourteen ids one after another and throws at the first
 * one missing. Only when all fourteen are present does it construct the binding, whose root must
 * be a ConstraintLayout.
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
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;
import cn.pelvidor.lib.common.widget.ClearableEditText;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class FragmentSearchCashBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the et_search lookup to this class, so that view must be a ClearableEditText or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ClearableEditText etSearch;

  /**
   * A binding object wrapping the included title layout rather than a View; the title's views are
   * reached through its own fields.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout llShop;

  @NonNull
  public final RecyclerView rvSearch;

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
  public final OPPOSansHeavyTextView tvTotalPrice;

  /**
   * Called only from bind once every view has been found, so no field is ever null.
   */
  private FragmentSearchCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull CommonLayoutTopTitleBinding includeTitle,
      @NonNull ImageView ivCart, @NonNull LinearLayout llBottom, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout llShop, @NonNull RecyclerView rvSearch,
      @NonNull ScannerLabelView scanner, @NonNull ShoppingCartView shopView,
      @NonNull TextView tvNum, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPay,
      @NonNull TextView tvScanPay, @NonNull OPPOSansHeavyTextView tvTotalPrice) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeTitle = includeTitle;
    this.ivCart = ivCart;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.llShop = llShop;
    this.rvSearch = rvSearch;
    this.scanner = scanner;
    this.shopView = shopView;
    this.tvNum = tvNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPay = tvPay;
    this.tvScanPay = tvScanPay;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the ConstraintLayout type rather than View, sparing callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root carries no parent-built LayoutParams until it is
   * attached elsewhere.
   */
  @NonNull
  public static FragmentSearchCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose: with true, LayoutInflater would return the parent, not the
    // layout root that bind must receive.
    View root = inflater.inflate(R.layout.fragment_search_cash, parent, false);
    // A true attachToParent with a null parent makes addView run on null, so callers must supply a
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing id throws after the root has
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCashBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // et_search is searched first, so a layout lacking both et_search and tv_pay reports only
    // et_search; tv_pay is reported only once et_search exists.
    missingId: {
      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because the field keeps the nested binding built from it on the
      // next lines.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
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

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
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

      id = R.id.tv_total_price;
      OPPOSansHeavyTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentSearchCashBinding((ConstraintLayout) rootView, etSearch,
          binding_includeTitle, ivCart, llBottom, llSearch, llShop, rvSearch, scanner, shopView,
          tvNum, tvOriginalPrice, tvPay, tvScanPay, tvTotalPrice);
    }
    // Only a break leads here, so id is the first missing view in lookup order, expanded to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
