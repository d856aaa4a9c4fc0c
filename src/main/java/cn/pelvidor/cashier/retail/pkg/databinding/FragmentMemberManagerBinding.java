/*
 * Ties the member manager layout to a binding that exposes its eleven required child views as
 * final fields. Those views are a back area, a clearable search field, back, filter and scan
 * icons, two LinearLayouts, the member list with its swipe-refresh container, and two TextViews.
 * Both inflate overloads funnel into bind, which resolves every id in a fixed order and throws on
 * the first one it cannot find. Only a complete set reaches the private constructor, and getRoot
 * then returns the ConstraintLayout at the top of the inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.ClearableEditText;

public final class FragmentMemberManagerBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the view that bind received, not one found
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackLayout;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private FragmentMemberManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackLayout, @NonNull ClearableEditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivScan,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvMember, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBackLayout = clBackLayout;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivScan = ivScan;
    this.llRight = llRight;
    this.llSearch = llSearch;
    this.rvMember = rvMember;
    this.swipeRefresh = swipeRefresh;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a detached tree without parent-derived
    // layout params; the caller is left to insert getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params
    // without adding the view yet. The optional addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.fragment_member_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberManagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, and any null breaks out of the block straight to
    // the error path. For example, if a layout variant lacked both iv_scan and tv_more, the loop
    // would stop at iv_scan, since it is checked earlier, and the exception would name only
    // iv_scan.
    missingId: {
      id = R.id.cl_back_layout;
      ConstraintLayout clBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBackLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups return non-null views. The cast
      // requires the layout's root element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentMemberManagerBinding((ConstraintLayout) rootView, clBackLayout, etSearch,
          ivBack, ivFilter, ivScan, llRight, llSearch, rvMember, swipeRefresh, tvMore, tvTitle);
    }
    // getResourceName converts the last stored id into its full resource name, so the
    // NullPointerException message identifies the exact view the inflated layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
