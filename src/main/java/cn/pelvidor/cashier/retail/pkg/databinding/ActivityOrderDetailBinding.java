/*
 * Holds typed references to the views of a LinearLayout-rooted layout: an EmptyView, a
 * RecyclerView, a CommonToolBar, two LinearLayouts, a plain View and five TextViews. Both inflate
 * overloads create the tree and pass its root to bind. bind resolves the eleven ids in a fixed
 * order and calls the private constructor only when all of them are present. The first absent id
 * stops the search and is reported in a NullPointerException, so removing or renaming any of these
 * ids in the layout makes binding fail at runtime rather than leaving a field null.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.EmptyView;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the EmptyView class, and bind assigns whatever view carries this id to that type, so a
   * different class there throws ClassCastException.
   */
  @NonNull
  public final EmptyView empty;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llShareUrl;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBuda;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvReturnedGood;

  @NonNull
  public final TextView tvReturnedOrder;

  @NonNull
  public final TextView tvShareUrl;

  /**
   * Each parameter is stored once in a public final field and no setter exists, so a holder keeps
   * the same views for its whole lifetime.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull EmptyView empty,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llShareUrl,
      @NonNull RecyclerView rvOrder, @NonNull CommonToolBar toolbar, @NonNull TextView tvBuda,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvReturnedGood,
      @NonNull TextView tvReturnedOrder, @NonNull TextView tvShareUrl) {
    this.rootView = rootView;
    this.empty = empty;
    this.line = line;
    this.llBottom = llBottom;
    this.llShareUrl = llShareUrl;
    this.rvOrder = rvOrder;
    this.toolbar = toolbar;
    this.tvBuda = tvBuda;
    this.tvCancelOrder = tvCancelOrder;
    this.tvReturnedGood = tvReturnedGood;
    this.tvReturnedOrder = tvReturnedOrder;
    this.tvShareUrl = tvShareUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's LinearLayout root. Attaching is left to
    // addView so that bind still receives that root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order. For example, removing both rv_order and tv_share_url from
    // the layout yields an error about rv_order only.
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_share_url;
      LinearLayout llShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (llShareUrl == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buda;
      TextView tvBuda = ViewBindings.findChildViewById(rootView, id);
      if (tvBuda == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_returned_good;
      TextView tvReturnedGood = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnedGood == null) {
        break missingId;
      }

      id = R.id.tv_returned_order;
      TextView tvReturnedOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnedOrder == null) {
        break missingId;
      }

      id = R.id.tv_share_url;
      TextView tvShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUrl == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, matching the return type
      // of getRoot.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, empty, line, llBottom,
          llShareUrl, rvOrder, toolbar, tvBuda, tvCancelOrder, tvReturnedGood, tvReturnedOrder,
          tvShareUrl);
    }
    // The resource name has the form package:id/entry, so the message identifies the view by its
    // layout id rather than by its field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
