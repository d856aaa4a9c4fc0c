/*
 * Holds typed references to the views of the member recharge pay result query layout, including a
 * nested binding for the included title bar. inflate builds the view tree and passes its root to
 * bind. bind resolves the include and then the nine other required children in turn, and gives
 * them to the private constructor. A missing view makes bind throw, so an object exists only with
 * every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;

import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentMemberRechargePayResultQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding for the included title layout rather than a plain view, so the title's own
   * child views are reached through its fields.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivPayState;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llPayResult;

  @NonNull
  public final AVLoadingIndicatorView pb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLabelPaying;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPayTips;

  /**
   * Reached only from bind, once every lookup, including the nested title binding, has succeeded.
   */
  private FragmentMemberRechargePayResultQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLayoutTopTitleBinding includeTitle, @NonNull ImageView ivPayState,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llPayResult, @NonNull AVLoadingIndicatorView pb,
      @NonNull TextView tvCancel, @NonNull TextView tvLabelPaying, @NonNull TextView tvPayState,
      @NonNull TextView tvPayTips) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivPayState = ivPayState;
    this.llBottom = llBottom;
    this.llLoading = llLoading;
    this.llPayResult = llPayResult;
    this.pb = pb;
    this.tvCancel = tvCancel;
    this.tvLabelPaying = tvLabelPaying;
    this.tvPayState = tvPayState;
    this.tvPayTips = tvPayTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRechargePayResultQueryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent only for layout params and attaches by hand, so bind gets this layout's root
   * and not the parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentMemberRechargePayResultQueryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_recharge_pay_result_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout, so rootView must be the root of this layout. The first
   * id not found, in the order listed, is the one reported.
   */
  @NonNull
  public static FragmentMemberRechargePayResultQueryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Any failed lookup jumps past the constructor call to the error path after this block.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the remaining lookups. If that
      // nested bind fails on one of the title's children, its exception propagates from here and
      // the later ids are never checked.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.iv_pay_state;
      ImageView ivPayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPayState == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_pay_result;
      LinearLayout llPayResult = ViewBindings.findChildViewById(rootView, id);
      if (llPayResult == null) {
        break missingId;
      }

      id = R.id.pb;
      AVLoadingIndicatorView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_label_paying;
      TextView tvLabelPaying = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaying == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      return new FragmentMemberRechargePayResultQueryBinding((ConstraintLayout) rootView,
          binding_includeTitle, ivPayState, llBottom, llLoading, llPayResult, pb, tvCancel,
          tvLabelPaying, tvPayState, tvPayTips);
    }
    // Maps the failing id to its resource name, for example ending in id/pb when the loading
    // indicator is missing, so the exception names the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
