/*
 * Wraps the item_order_good_list layout, whose root is itself an OrderGoodsItemView, so the same
 * object is both the root and the goods field. Callers either inflate, which forwards to bind, or
 * call bind on a view they already hold.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.OrderGoodsItemView;

public final class ItemOrderGoodListBinding implements ViewBinding {
  @NonNull
  private final OrderGoodsItemView rootView;

  @NonNull
  public final OrderGoodsItemView goods;

  private ItemOrderGoodListBinding(@NonNull OrderGoodsItemView rootView,
      @NonNull OrderGoodsItemView goods) {
    this.rootView = rootView;
    this.goods = goods;
  }

  @Override
  @NonNull
  public OrderGoodsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemOrderGoodListBinding.bind(root);
  }

  @NonNull
  public static ItemOrderGoodListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched, so a root of any other type throws ClassCastException here.
    OrderGoodsItemView goods = (OrderGoodsItemView) rootView;

    return new ItemOrderGoodListBinding((OrderGoodsItemView) rootView, goods);
  }
}
