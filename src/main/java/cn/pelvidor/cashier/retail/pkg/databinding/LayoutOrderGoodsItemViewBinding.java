/*
 * Binds the six views of an order goods row to typed fields: picture, count, label, name, price,
 * and an end price held in a custom heavy-font text view. inflate puts the layout's views directly
 * into the supplied parent and then binds against that parent, so getRoot returns the parent
 * itself. bind looks up each id in a fixed order and stops at the first one that is absent.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class LayoutOrderGoodsItemViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final OPPOSansHeavyTextView tvEndPrice;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private LayoutOrderGoodsItemViewBinding(@NonNull View rootView, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatTextView tvCount, @NonNull OPPOSansHeavyTextView tvEndPrice,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvCount = tvCount;
    this.tvEndPrice = tvEndPrice;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory: the views are attached to it, and it is also the view that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_order_goods_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutOrderGoodsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. If, say, iv_pic and tv_count exist but tv_end_price does
    // not, the block exits with id equal to R.id.tv_end_price, and the later ids are never
    // searched.
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_end_price;
      OPPOSansHeavyTextView tvEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPrice == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new LayoutOrderGoodsItemViewBinding(rootView, ivPic, tvCount, tvEndPrice, tvLabel,
          tvName, tvPrice);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
