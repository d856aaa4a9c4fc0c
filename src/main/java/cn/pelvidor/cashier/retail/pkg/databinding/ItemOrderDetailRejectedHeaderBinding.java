/*
 * Binds the rejected-header layout: the inflate methods build it and pass it to bind, which finds
 * one image, one expand container and two text views by id. The root LinearLayout is stored twice,
 * as rootView and as llContent. If a required id is missing, bind throws with that id's name, so a
 * returned binding holds no null fields.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemOrderDetailRejectedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivReturnedDown;

  /**
   * The same object as rootView and getRoot(); bind sets it by casting the root, not by searching
   * children.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvReturnedExpand;

  @NonNull
  public final TextView tvReturnedGoodCount;

  /**
   * Only bind calls this. The same LinearLayout is passed for both rootView and llContent.
   */
  private ItemOrderDetailRejectedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivReturnedDown, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llExpand, @NonNull TextView tvReturnedExpand,
      @NonNull TextView tvReturnedGoodCount) {
    this.rootView = rootView;
    this.ivReturnedDown = ivReturnedDown;
    this.llContent = llContent;
    this.llExpand = llExpand;
    this.tvReturnedExpand = tvReturnedExpand;
    this.tvReturnedGoodCount = tvReturnedGoodCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailRejectedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailRejectedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has a double underscore, and inflation depends on that exact resource name.
    // The parent is used only for layout params unless attachToParent is true, in which case it
    // must be non-null.
    View root = inflater.inflate(R.layout.item_order_detail__rejected_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailRejectedHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown error.
    int id;
    missingId: {
      // This lookup runs before the root cast below, so a missing iv_returned_down is reported
      // even if the root has the wrong type.
      id = R.id.iv_returned_down;
      AppCompatImageView ivReturnedDown = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnedDown == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after the image has
      // been found but before ll_expand is checked.
      LinearLayout llContent = (LinearLayout) rootView;

      // ll_expand is a child found by id, so it differs from llContent, which is the root.
      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.tv_returned_expand;
      TextView tvReturnedExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnedExpand == null) {
        break missingId;
      }

      id = R.id.tv_returned_good_count;
      TextView tvReturnedGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnedGoodCount == null) {
        break missingId;
      }

      // The root cast here repeats the one stored in llContent, so both constructor arguments are
      // the same object.
      return new ItemOrderDetailRejectedHeaderBinding((LinearLayout) rootView, ivReturnedDown,
          llContent, llExpand, tvReturnedExpand, tvReturnedGoodCount);
    }
    // For example, if only tv_returned_good_count is absent, id still holds that value, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
