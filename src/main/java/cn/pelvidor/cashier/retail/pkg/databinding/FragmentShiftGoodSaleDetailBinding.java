/*
 * Holds typed references to the views of the shift goods-sale detail layout. A screen can reach
 * the toolbar, the cashier info card, the sortable amount and quantity headers and the detail list
 * directly instead of looking each one up. Callers either use inflate, which builds the layout and
 * hands its root to bind, or call bind on a root they inflated themselves. bind finds all fourteen
 * child views by ID in a fixed order and builds the binding only when every one is present. The
 * first missing view ends the lookup with an exception that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.shift.view.TextSortView;
import cn.pelvidor.lib.common.widget.CommonToolBar;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class FragmentShiftGoodSaleDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to ConstraintLayout;
   * bind casts the root it is given to that type, so a root of another type fails with
   * ClassCastException, but only after all fourteen child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardInfo;

  @NonNull
  public final FrameLayout flHeaderAmount;

  @NonNull
  public final FrameLayout flHeaderQuantity;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llListHeader;

  @NonNull
  public final RecyclerView rvGoodSaleDetail;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final OPPOSansHeavyTextView tvActualAmount;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final OPPOSansHeavyTextView tvGoodSaleCount;

  @NonNull
  public final TextSortView tvHeaderAmount;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextSortView tvHeaderQuantity;

  @NonNull
  public final TextView tvTimeRange;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentShiftGoodSaleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardInfo, @NonNull FrameLayout flHeaderAmount,
      @NonNull FrameLayout flHeaderQuantity, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llListHeader, @NonNull RecyclerView rvGoodSaleDetail,
      @NonNull CommonToolBar toolbar, @NonNull OPPOSansHeavyTextView tvActualAmount,
      @NonNull TextView tvCashierName, @NonNull OPPOSansHeavyTextView tvGoodSaleCount,
      @NonNull TextSortView tvHeaderAmount, @NonNull TextView tvHeaderName,
      @NonNull TextSortView tvHeaderQuantity, @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.flHeaderAmount = flHeaderAmount;
    this.flHeaderQuantity = flHeaderQuantity;
    this.ivAvatar = ivAvatar;
    this.llListHeader = llListHeader;
    this.rvGoodSaleDetail = rvGoodSaleDetail;
    this.toolbar = toolbar;
    this.tvActualAmount = tvActualAmount;
    this.tvCashierName = tvCashierName;
    this.tvGoodSaleCount = tvGoodSaleCount;
    this.tvHeaderAmount = tvHeaderAmount;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderQuantity = tvHeaderQuantity;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is created without parent layout params and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentShiftGoodSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftGoodSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself afterwards, so the value
    // handed to bind is the layout's own root and not the parent; attachToParent true needs a
    // non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shift_good_sale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftGoodSaleDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, and only the first failure is reported; for example,
      // if both card_info and toolbar are absent, the message names card_info.
      id = R.id.card_info;
      // findChildViewById searches below rootView, so the root's own ID is never matched here; it
      // is typed by the cast in the return statement instead.
      LinearLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.fl_header_amount;
      FrameLayout flHeaderAmount = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderAmount == null) {
        break missingId;
      }

      id = R.id.fl_header_quantity;
      FrameLayout flHeaderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderQuantity == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_list_header;
      LinearLayout llListHeader = ViewBindings.findChildViewById(rootView, id);
      if (llListHeader == null) {
        break missingId;
      }

      id = R.id.rv_good_sale_detail;
      RecyclerView rvGoodSaleDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodSaleDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      OPPOSansHeavyTextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_cashier_name;
      TextView tvCashierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierName == null) {
        break missingId;
      }

      id = R.id.tv_good_sale_count;
      OPPOSansHeavyTextView tvGoodSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_header_amount;
      TextSortView tvHeaderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAmount == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_header_quantity;
      TextSortView tvHeaderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderQuantity == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new FragmentShiftGoodSaleDetailBinding((ConstraintLayout) rootView, cardInfo,
          flHeaderAmount, flHeaderQuantity, ivAvatar, llListHeader, rvGoodSaleDetail, toolbar,
          tvActualAmount, tvCashierName, tvGoodSaleCount, tvHeaderAmount, tvHeaderName,
          tvHeaderQuantity, tvTimeRange);
    }
    // Reached only through a break, while id still holds the ID whose lookup failed;
    // getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a layout that lacks a required view fail at bind time instead of leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
