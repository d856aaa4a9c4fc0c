/*
 * Inflates the x_item_shipping_promotion layout into a binding whose six public fields are
 * required child views: tvItemPromotionType, tvItemPromotionName and tvItemPromotionPrice, plus
 * llChooseGive, tvChooseGive and ivChooseGive. inflate builds the tree and bind checks every id in
 * declaration order. The private constructor runs only when all six views have been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.pelvidor.cashier.retail.pkg.R;

public final class XItemShippingPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemPromotionType;

  @NonNull
  public final TextView tvItemPromotionName;

  @NonNull
  public final TextView tvItemPromotionPrice;

  @NonNull
  public final LinearLayout llChooseGive;

  @NonNull
  public final TextView tvChooseGive;

  @NonNull
  public final ImageView ivChooseGive;

  /**
   * Stores the views bind found; being private, it cannot be called from outside with nulls.
   */
  private XItemShippingPromotionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemPromotionType, @NonNull TextView tvItemPromotionName, @NonNull TextView tvItemPromotionPrice, @NonNull LinearLayout llChooseGive, @NonNull TextView tvChooseGive, @NonNull ImageView ivChooseGive) {
    this.rootView = rootView;
    this.tvItemPromotionType = tvItemPromotionType;
    this.tvItemPromotionName = tvItemPromotionName;
    this.tvItemPromotionPrice = tvItemPromotionPrice;
    this.llChooseGive = llChooseGive;
    this.tvChooseGive = tvChooseGive;
    this.ivChooseGive = ivChooseGive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemShippingPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemShippingPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout's own root, not the parent, for
    // bind to search. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.x_item_shipping_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemShippingPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id, so if tv_item_promotion_name is missing, the break
      // leaves id at that value and the thrown message names it, while the four lookups after it
      // are skipped.
      id = R.id.tv_item_promotion_type;
      TextView tvItemPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionType == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_name;
      TextView tvItemPromotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionName == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_price;
      TextView tvItemPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionPrice == null) {
        break missingId;
      }

      id = R.id.ll_choose_give;
      LinearLayout llChooseGive = ViewBindings.findChildViewById(rootView, id);
      if (llChooseGive == null) {
        break missingId;
      }

      id = R.id.tv_choose_give;
      TextView tvChooseGive = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGive == null) {
        break missingId;
      }

      id = R.id.iv_choose_give;
      ImageView ivChooseGive = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseGive == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here rather than the missing-id exception.
      return new XItemShippingPromotionBinding((LinearLayout) rootView, tvItemPromotionType, tvItemPromotionName, tvItemPromotionPrice, llChooseGive, tvChooseGive, ivChooseGive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
