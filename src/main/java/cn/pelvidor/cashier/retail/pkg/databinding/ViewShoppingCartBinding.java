/*
 * Keeps direct references to the views of the view_shopping_cart layout: its title, a clear area,
 * a scroll container, a RecyclerView, and two CashPromotion views. Both inflate overloads inflate
 * that layout and pass the new root to bind. bind finds the seven children by id and throws a
 * NullPointerException naming the first one that is absent; otherwise it builds the immutable
 * instance around the ConstraintLayout root.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.promotion.CashPromotionBottomView;
import cn.pelvidor.cashier.retail.pkg.ui.promotion.CashPromotionTopView;

public final class ViewShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTouch is a separate child found by id, not the root; unlike the other ConstraintLayout
   * bindings here, this one keeps its root only in the private field.
   */
  @NonNull
  public final ConstraintLayout clTouch;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final NestedScrollView nsvCart;

  /**
   * Exposes the list view bound to R.id.rv; any adapter or layout manager for it has to be
   * attached by the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both promotion views are typed as their project classes, so the lookups cast to
   * CashPromotionBottomView and CashPromotionTopView, and a view of another class under those ids
   * throws ClassCastException.
   */
  @NonNull
  public final CashPromotionBottomView vCashProBottom;

  @NonNull
  public final CashPromotionTopView vCashProTop;

  private ViewShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTouch, @NonNull LinearLayout llClear,
      @NonNull NestedScrollView nsvCart, @NonNull RecyclerView rv, @NonNull TextView tvTitle,
      @NonNull CashPromotionBottomView vCashProBottom, @NonNull CashPromotionTopView vCashProTop) {
    this.rootView = rootView;
    this.clTouch = clTouch;
    this.llClear = llClear;
    this.nsvCart = nsvCart;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.vCashProBottom = vCashProBottom;
    this.vCashProTop = vCashProTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls addView only when attachToParent is true, so a null parent is fine unless attaching is
   * requested.
   */
  @NonNull
  public static ViewShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in field order; the first null one ends the labeled block and
   * leads to the throw below.
   */
  @NonNull
  public static ViewShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_touch;
      ConstraintLayout clTouch = ViewBindings.findChildViewById(rootView, id);
      if (clTouch == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.nsv_cart;
      NestedScrollView nsvCart = ViewBindings.findChildViewById(rootView, id);
      if (nsvCart == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These two ids are written in camelCase in the layout and are used exactly as declared, so
      // the error message shows them the same way.
      id = R.id.vCashProBottom;
      CashPromotionBottomView vCashProBottom = ViewBindings.findChildViewById(rootView, id);
      if (vCashProBottom == null) {
        break missingId;
      }

      id = R.id.vCashProTop;
      CashPromotionTopView vCashProTop = ViewBindings.findChildViewById(rootView, id);
      if (vCashProTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups, so a root of
      // another type fails at this point.
      return new ViewShoppingCartBinding((ConstraintLayout) rootView, clTouch, llClear, nsvCart, rv,
          tvTitle, vCashProBottom, vCashProTop);
    }
    // Because id is reassigned just before each lookup, it names the view that was missing when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
