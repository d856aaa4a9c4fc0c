/*
 * Gives typed access to the views of the activity_order_list layout: a LinearLayout root with a
 * toolbar, a time-filter row holding start and end text views, a SwipeRefreshLayout, a
 * RecyclerView and an EmptyView. inflate creates the layout and passes it to bind. bind looks up
 * each view under the root in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.EmptyView;
import cn.pelvidor.lib.common.widget.CommonToolBar;

/**
 * Holds references only and sets no listeners or adapters, so wiring mRecy, swipeRefresh and the
 * time views is left to the caller.
 */
public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llTimeFilter;

  @NonNull
  public final RecyclerView mRecy;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CommonToolBar toolbar;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull EmptyView empty,
      @NonNull TextView endTime, @NonNull LinearLayout llTimeFilter,
      @NonNull RecyclerView mRecy, @NonNull TextView startTime,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.endTime = endTime;
    this.llTimeFilter = llTimeFilter;
    this.mRecy = mRecy;
    this.startTime = startTime;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the view to parent only on request, so bind always
   * receives the layout root; a null parent works only with attachToParent false.
   */
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order; if empty and toolbar are both missing, the error names empty
    // because it is checked first.
    missingId: {
      id = R.id.empty;
      EmptyView empty = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ll_time_filter;
      LinearLayout llTimeFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeFilter == null) {
        break missingId;
      }

      id = R.id.mRecy;
      RecyclerView mRecy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecy == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // A view of another type under this id throws ClassCastException here instead of producing
      // the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which matches the narrowed return type of getRoot.
      return new ActivityOrderListBinding((LinearLayout) rootView, empty, endTime, llTimeFilter,
          mRecy, startTime, swipeRefresh, toolbar);
    }
    // id still holds the id of the failed lookup when control falls out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
