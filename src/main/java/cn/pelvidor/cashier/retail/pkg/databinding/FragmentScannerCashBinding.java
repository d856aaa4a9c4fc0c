/*
 * Gives typed, final references to the views of the fragment_scanner_cash layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from the layout resource and hands its root to
 * bind, while callers that already hold an inflated root call bind directly. bind searches the
 * required ids in a fixed order and stops at the first one absent; otherwise it passes every view
 * it found to the private constructor. Nothing else is stored, and no field changes after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.cashier.view.ShoppingCartView;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class FragmentScannerCashBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed ConstraintLayout rather than LinearLayout; bind assigns the lookup to that class, so the
   * view with this id must be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llShop;

  @NonNull
  public final ShoppingCartView shopView;

  @NonNull
  public final TextView tvHang;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final OPPOSansHeavyTextView tvTotalPrice;

  /**
   * Only bind calls this, after confirming each view exists, so the fields hold non-null
   * references from the start.
   */
  private FragmentScannerCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CommonLayoutTopTitleBinding includeTitle,
      @NonNull ImageView ivCart, @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llShop,
      @NonNull ShoppingCartView shopView, @NonNull TextView tvHang, @NonNull TextView tvNum,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPay,
      @NonNull OPPOSansHeavyTextView tvTotalPrice) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeTitle = includeTitle;
    this.ivCart = ivCart;
    this.llBottom = llBottom;
    this.llShop = llShop;
    this.shopView = shopView;
    this.tvHang = tvHang;
    this.tvNum = tvNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPay = tvPay;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root gets no LayoutParams from
   * a parent until someone attaches it.
   */
  @NonNull
  public static FragmentScannerCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when a parent is given, because with true LayoutInflater returns the
    // parent instead of the layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_scanner_cash, parent, false);
    // Passing true with a null parent calls addView on null, so a parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerCashBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Worked case: if fl_container is present but include_title is absent, the break leaves id
    // equal to R.id.include_title, no nested binding is built, and no later id is searched.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Kept as a plain View because only the CommonLayoutTopTitleBinding built from it is stored
      // in the field.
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

      id = R.id.ll_shop;
      ConstraintLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.shopView;
      ShoppingCartView shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.tv_hang;
      TextView tvHang = ViewBindings.findChildViewById(rootView, id);
      if (tvHang == null) {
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

      id = R.id.tv_total_price;
      OPPOSansHeavyTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Runs only if no break was taken; the cast fails with ClassCastException if bind was given
      // a root of another class.
      return new FragmentScannerCashBinding((ConstraintLayout) rootView, flContainer,
          binding_includeTitle, ivCart, llBottom, llShop, shopView, tvHang, tvNum, tvOriginalPrice,
          tvPay, tvTotalPrice);
    }
    // Reached only by a break, so id names the missing view; getResourceName expands it to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
