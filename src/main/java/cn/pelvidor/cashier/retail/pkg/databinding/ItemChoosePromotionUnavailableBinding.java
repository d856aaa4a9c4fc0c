/*
 * Binds the item_choose_promotion_unavailable layout, a LinearLayout row with a detail
 * LinearLayout and text views for detail, name, reason and type. Compared with
 * ItemChoosePromotionBinding it has no check image, discount or validity views and adds a reason
 * view. Inflation feeds bind, which looks up each child by id in order and stops at the first one
 * missing. llRoot is the root itself, not a separate child.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemChoosePromotionUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemPromotionDetail;

  /**
   * Same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvItemPromotionDetail;

  @NonNull
  public final TextView tvItemPromotionName;

  @NonNull
  public final TextView tvItemPromotionReason;

  @NonNull
  public final TextView tvItemPromotionType;

  private ItemChoosePromotionUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemPromotionDetail, @NonNull LinearLayout llRoot,
      @NonNull TextView tvItemPromotionDetail, @NonNull TextView tvItemPromotionName,
      @NonNull TextView tvItemPromotionReason, @NonNull TextView tvItemPromotionType) {
    this.rootView = rootView;
    this.llItemPromotionDetail = llItemPromotionDetail;
    this.llRoot = llRoot;
    this.tvItemPromotionDetail = tvItemPromotionDetail;
    this.tvItemPromotionName = tvItemPromotionName;
    this.tvItemPromotionReason = tvItemPromotionReason;
    this.tvItemPromotionType = tvItemPromotionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePromotionUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePromotionUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row root for bind; the parent, if any, only informs layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.item_choose_promotion_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePromotionUnavailableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the first missing view, checked from
    // ll_item_promotion_detail to tv_item_promotion_type, is named in the exception.
    missingId: {
      id = R.id.ll_item_promotion_detail;
      LinearLayout llItemPromotionDetail = ViewBindings.findChildViewById(rootView, id);
      if (llItemPromotionDetail == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than a lookup, so it cannot break out; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_item_promotion_detail;
      TextView tvItemPromotionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_name;
      TextView tvItemPromotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionName == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_reason;
      TextView tvItemPromotionReason = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionReason == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_type;
      TextView tvItemPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionType == null) {
        break missingId;
      }

      return new ItemChoosePromotionUnavailableBinding((LinearLayout) rootView, llItemPromotionDetail, llRoot, tvItemPromotionDetail, tvItemPromotionName, tvItemPromotionReason, tvItemPromotionType);
    }
    // Reached only through a break; resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
