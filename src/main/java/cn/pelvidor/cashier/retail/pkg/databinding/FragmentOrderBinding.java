/*
 * Wraps the views of the fragment_order layout in one object whose root is a LinearLayout. The
 * inflate overloads inflate that layout and pass the new root on to bind, while bind also accepts
 * a root built elsewhere. bind resolves fifteen required children by id in declaration order and
 * throws on the first that cannot be found, giving its resource name. The children are bound as
 * they are, whether plain widgets or custom views such as CommonSearchView and EmptyView. On
 * success all views are stored in final fields through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.EmptyView;
import cn.pelvidor.lib.common.widget.CommonSearchView;

public final class FragmentOrderBinding implements ViewBinding {
  /**
   * Root of the layout; this binding's root is a LinearLayout, and getRoot and the cast in bind
   * both depend on that.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CommonSearchView; if the view under cs_search is another class, the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CommonSearchView csSearch;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivOrder;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The RecyclerView and the SwipeRefreshLayout are found independently by their own ids; bind
   * does not check how they are nested.
   */
  @NonNull
  public final RecyclerView mRecy;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvOrder;

  /**
   * Only bind calls this, and only after all fifteen lookups returned non-null views.
   */
  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull CommonSearchView csSearch,
      @NonNull EmptyView empty, @NonNull AppCompatImageView ivDate,
      @NonNull AppCompatImageView ivDevice, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivOrder, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llOrder, @NonNull LinearLayout llTop,
      @NonNull RecyclerView mRecy, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvDate, @NonNull TextView tvDevice, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.csSearch = csSearch;
    this.empty = empty;
    this.ivDate = ivDate;
    this.ivDevice = ivDevice;
    this.ivFilter = ivFilter;
    this.ivOrder = ivOrder;
    this.llDate = llDate;
    this.llDevice = llDevice;
    this.llOrder = llOrder;
    this.llTop = llTop;
    this.mRecy = mRecy;
    this.swipeRefresh = swipeRefresh;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvOrder = tvOrder;
  }

  /**
   * Returns the view bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so inflation returns the layout root, which bind requires,
   * then adds it to parent only if attachToParent is true. A non-null parent still supplies layout
   * params. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run under rootView in declaration order, and each declared local type must match the
   * actual view class for the generic result to be cast.
   */
  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose only exits are the return at its end or a break to the error path. `id`
    // is updated before each lookup, so a break leaves it holding the missing id. Example: with
    // cs_search and empty present but iv_date absent, the error names iv_date and the remaining
    // twelve lookups are skipped.
    missingId: {
      id = R.id.cs_search;
      CommonSearchView csSearch = ViewBindings.findChildViewById(rootView, id);
      if (csSearch == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_date;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_order;
      AppCompatImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      // These three ids (llTop, mRecy, swipeRefresh) are camelCase, so the R.id constants keep
      // that spelling.
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mRecy;
      RecyclerView mRecy = ViewBindings.findChildViewById(rootView, id);
      if (mRecy == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // Reached only when every view was found; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new FragmentOrderBinding((LinearLayout) rootView, csSearch, empty, ivDate, ivDevice,
          ivFilter, ivOrder, llDate, llDevice, llOrder, llTop, mRecy, swipeRefresh, tvDate,
          tvDevice, tvOrder);
    }
    // Maps the failing id to its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
