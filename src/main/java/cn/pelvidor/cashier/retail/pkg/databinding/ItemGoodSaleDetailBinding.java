/*
 * Binds the item_good_sale_detail layout, a LinearLayout row with a rank ImageView and TextViews
 * for rank, goods name, quantity and amount. Both inflate overloads create the row and pass it to
 * bind, which resolves the five children by id and throws if any is absent. The fields are final
 * and set once in the private constructor, so a binding always refers to the views of the one row
 * it was built from.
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

public final class ItemGoodSaleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvGoodAmount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodQuantity;

  @NonNull
  public final TextView tvRank;

  private ItemGoodSaleDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull TextView tvGoodAmount, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodQuantity, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.tvGoodAmount = tvGoodAmount;
    this.tvGoodName = tvGoodName;
    this.tvGoodQuantity = tvGoodQuantity;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the result is the inflated row rather than the parent, which bind needs as its
    // root; parent only lends layout params.
    View root = inflater.inflate(R.layout.item_good_sale_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; reached only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodSaleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order iv_rank, tv_good_amount, tv_good_name, tv_good_quantity,
    // tv_rank, and a break leaves the first missing one in id. For example, if only
    // tv_good_quantity is absent, the first three lookups pass and the exception names
    // tv_good_quantity.
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_good_amount;
      TextView tvGoodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAmount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_quantity;
      TextView tvGoodQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodQuantity == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemGoodSaleDetailBinding((LinearLayout) rootView, ivRank, tvGoodAmount, tvGoodName,
          tvGoodQuantity, tvRank);
    }
    // Only reached by a break; the resource name lets the exception say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
