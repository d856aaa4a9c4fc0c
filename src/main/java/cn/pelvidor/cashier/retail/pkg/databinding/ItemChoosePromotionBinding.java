/*
 * Holds typed references into the item_choose_promotion layout, a LinearLayout row with a check
 * image, a detail LinearLayout and text views for detail, discount, name, type and validity. Both
 * inflate overloads create the tree from the layout and pass it to bind, which finds each child by
 * id in a fixed order and builds the binding only when every one exists. llRoot is not looked up
 * but is the root itself, so it and getRoot refer to one object.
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

public final class ItemChoosePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPromotionCheck;

  @NonNull
  public final LinearLayout llItemPromotionDetail;

  /**
   * Same object as rootView; set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvItemPromotionDetail;

  @NonNull
  public final TextView tvItemPromotionDiscount;

  @NonNull
  public final TextView tvItemPromotionName;

  @NonNull
  public final TextView tvItemPromotionType;

  @NonNull
  public final TextView tvItemPromotionValid;

  private ItemChoosePromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemPromotionCheck, @NonNull LinearLayout llItemPromotionDetail,
      @NonNull LinearLayout llRoot, @NonNull TextView tvItemPromotionDetail,
      @NonNull TextView tvItemPromotionDiscount, @NonNull TextView tvItemPromotionName,
      @NonNull TextView tvItemPromotionType, @NonNull TextView tvItemPromotionValid) {
    this.rootView = rootView;
    this.ivItemPromotionCheck = ivItemPromotionCheck;
    this.llItemPromotionDetail = llItemPromotionDetail;
    this.llRoot = llRoot;
    this.tvItemPromotionDetail = tvItemPromotionDetail;
    this.tvItemPromotionDiscount = tvItemPromotionDiscount;
    this.tvItemPromotionName = tvItemPromotionName;
    this.tvItemPromotionType = tvItemPromotionType;
    this.tvItemPromotionValid = tvItemPromotionValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflated row is the return value; attaching, when asked, is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePromotionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the first missing id in the
    // checking order, starting with iv_item_promotion_check and ending with
    // tv_item_promotion_valid.
    missingId: {
      id = R.id.iv_item_promotion_check;
      ImageView ivItemPromotionCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPromotionCheck == null) {
        break missingId;
      }

      id = R.id.ll_item_promotion_detail;
      LinearLayout llItemPromotionDetail = ViewBindings.findChildViewById(rootView, id);
      if (llItemPromotionDetail == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself serves as llRoot, and a root that is
      // not a LinearLayout throws ClassCastException at this cast.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_item_promotion_detail;
      TextView tvItemPromotionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_discount;
      TextView tvItemPromotionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionDiscount == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_name;
      TextView tvItemPromotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionName == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_type;
      TextView tvItemPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionType == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_valid;
      TextView tvItemPromotionValid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionValid == null) {
        break missingId;
      }

      return new ItemChoosePromotionBinding((LinearLayout) rootView, ivItemPromotionCheck,
          llItemPromotionDetail, llRoot, tvItemPromotionDetail, tvItemPromotionDiscount,
          tvItemPromotionName, tvItemPromotionType, tvItemPromotionValid);
    }
    // Only reachable by a break; the resource name of the failed id makes the exception identify
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
