/*
 * Binds the item_order_detail_header layout: the inflate methods build the view tree and pass it
 * to bind, which resolves two images, two LinearLayouts and four text views by id and stores them
 * in public final fields. The root is a LinearLayout returned by getRoot(). bind either finds all
 * eight children or throws, naming the first absent id. Code using the binding can therefore read
 * any field without a null check.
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

public final class ItemOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDown;

  /**
   * Both image fields are typed as AppCompatImageView, so each matching layout entry must be that
   * class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivState;

  /**
   * A child container found by the id ll, which is a different view from rootView.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llexpand;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvRemainingTime;

  /**
   * Only bind calls this. The arguments follow the id lookup order, and the four TextView
   * arguments could be swapped by mistake without a compile error.
   */
  private ItemOrderDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivState,
      @NonNull LinearLayout ll, @NonNull LinearLayout llexpand, @NonNull TextView tvExpand,
      @NonNull TextView tvGoodCount, @NonNull TextView tvOrderState,
      @NonNull TextView tvRemainingTime) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivState = ivState;
    this.ll = ll;
    this.llexpand = llexpand;
    this.tvExpand = tvExpand;
    this.tvGoodCount = tvGoodCount;
    this.tvOrderState = tvOrderState;
    this.tvRemainingTime = tvRemainingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attaching is a separate step, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown error.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. The first one that returns null ends the block,
      // so later ids are never checked in that call.
      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The short id ll is looked up like any other child; it is not the root.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The id is llexpand with no underscore, unlike tv_expand. The lookup depends on that exact
      // spelling in the layout.
      id = R.id.llexpand;
      LinearLayout llexpand = ViewBindings.findChildViewById(rootView, id);
      if (llexpand == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      TextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // The root cast comes only after all eight lookups succeed. A non-LinearLayout root
      // therefore throws ClassCastException, not the missing-view error.
      return new ItemOrderDetailHeaderBinding((LinearLayout) rootView, ivDown, ivState, ll,
          llexpand, tvExpand, tvGoodCount, tvOrderState, tvRemainingTime);
    }
    // id still holds the failed lookup's value here, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
