/*
 * Binds the item_rejected_goods layout, whose ConstraintLayout root holds three
 * AppCompatImageViews (ivAdd, ivGoods, ivSub) and five TextViews. inflate builds the hierarchy
 * from the layout resource and passes its root to bind. bind resolves the eight children one by
 * one and either returns a fully populated instance or throws. Every field is final and set once
 * in the private constructor, so an instance always refers to the same views; changing what is
 * shown means changing those views, not the fields.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemRejectedGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final AppCompatImageView ivSub;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsLabel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLabel;

  private ItemRejectedGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivGoods,
      @NonNull AppCompatImageView ivSub, @NonNull TextView tvCount,
      @NonNull TextView tvGoodsLabel, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivGoods = ivGoods;
    this.ivSub = ivSub;
    this.tvCount = tvCount;
    this.tvGoodsLabel = tvGoodsLabel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRejectedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRejectedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on this call. When attachToParent is true the view is added
    // afterwards, so the returned binding's root is the item itself and never parent, while parent
    // still provides layout params during inflation.
    View root = inflater.inflate(R.layout.item_rejected_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRejectedGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order, and the first failure breaks out immediately, so the
    // later ids are not searched.
    missingId: {
      // The resource id is spelled iv_Add with a capital A while the field is ivAdd. This line
      // depends on that exact spelling in R, so renaming the layout id to iv_add stops compilation
      // here until this line is updated too.
      id = R.id.iv_Add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      AppCompatImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      AppCompatImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_label;
      TextView tvGoodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLabel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws a ClassCastException here, even when all eight children were found.
      return new ItemRejectedGoodsBinding((ConstraintLayout) rootView, ivAdd, ivGoods, ivSub,
          tvCount, tvGoodsLabel, tvGoodsName, tvGoodsPrice, tvLabel);
    }
    // Reached only after a break. For example, if the three image views were found but tv_count
    // was not, id holds R.id.tv_count and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
