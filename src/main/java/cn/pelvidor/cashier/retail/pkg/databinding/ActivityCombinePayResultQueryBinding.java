/*
 * Turns an inflated layout into a holder of typed references to its views, so a screen can reach
 * each child without repeated lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind looks up fourteen child ids in a fixed order, wraps the included title layout
 * in its own binding, and builds the holder through the private constructor. If any id is missing,
 * bind stops at the first one and throws with that id's resource name.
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

public final class ActivityCombinePayResultQueryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this is a nested binding rather than a view: bind wraps the included
   * layout's root in it, so that layout's children are reached through it.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivPayState;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llOfflineOrder;

  @NonNull
  public final LinearLayout llPayResult;

  @NonNull
  public final AVLoadingIndicatorView pb;

  @NonNull
  public final TextView tvAddErrorOrder;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabelPaying;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPayTips;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored once and never reassigned.
   */
  private ActivityCombinePayResultQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLayoutTopTitleBinding includeTitle, @NonNull ImageView ivPayState,
      @NonNull ImageView ivTip, @NonNull LinearLayout llBottom, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llOfflineOrder, @NonNull LinearLayout llPayResult,
      @NonNull AVLoadingIndicatorView pb, @NonNull TextView tvAddErrorOrder,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvLabelPaying,
      @NonNull TextView tvPayState, @NonNull TextView tvPayTips) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivPayState = ivPayState;
    this.ivTip = ivTip;
    this.llBottom = llBottom;
    this.llLoading = llLoading;
    this.llOfflineOrder = llOfflineOrder;
    this.llPayResult = llPayResult;
    this.pb = pb;
    this.tvAddErrorOrder = tvAddErrorOrder;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLabelPaying = tvLabelPaying;
    this.tvPayState = tvPayState;
    this.tvPayTips = tvPayTips;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout; this is the same object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes take effect only once a caller adds it to a container.
   */
  @NonNull
  public static ActivityCombinePayResultQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombinePayResultQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent, while parent still supplies layout params. Adding the root by hand
    // afterwards keeps it as the object bind inspects. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_combine_pay_result_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView and yields null when no view carries the id. id is
   * overwritten before every lookup, so after a break it still names the view that was not found.
   */
  @NonNull
  public static ActivityCombinePayResultQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the remaining lookups, so a later missing
      // view throws this nested binding away along with everything else.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.iv_pay_state;
      ImageView ivPayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPayState == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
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

      id = R.id.ll_offline_order;
      LinearLayout llOfflineOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineOrder == null) {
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

      id = R.id.tv_add_error_order;
      TextView tvAddErrorOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddErrorOrder == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // Reached only when all fourteen lookups have succeeded. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityCombinePayResultQueryBinding((ConstraintLayout) rootView,
          binding_includeTitle, ivPayState, ivTip, llBottom, llLoading, llOfflineOrder, llPayResult,
          pb, tvAddErrorOrder, tvCancel, tvConfirm, tvLabelPaying, tvPayState, tvPayTips);
    }
    // For example, if tv_confirm is absent, id still holds R.id.tv_confirm and the message ends
    // with a name of the form package:id/tv_confirm. Later views are never checked, so only the
    // first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
