/*
 * Binds the activity_pay_result_query layout, whose ConstraintLayout root holds an included common
 * top-title block, loading, result, offline-order and bottom rows, two images, and several text
 * views such as cancel, confirm and add-error-order. Callers either inflate the layout or pass an
 * existing root to bind. bind resolves each required id in turn and wraps the included title
 * through CommonLayoutTopTitleBinding. It throws a NullPointerException naming the first id it
 * cannot find. Every view is reachable at once, so showing or hiding the loading, result and
 * offline rows is left to the caller.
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

/**
 * Unlike the LinearLayout-rooted bindings, this one expects a ConstraintLayout root; getRoot and
 * bind both use that type.
 */
public final class ActivityPayResultQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the include_title view, not the view itself.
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

  private ActivityPayResultQueryBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with true fails at
   * addView.
   */
  @NonNull
  public static ActivityPayResultQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which is what bind and the
    // ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.activity_pay_result_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of checks decides which id is reported: include_title is tried first, so a layout
    // missing both it and tv_pay_tips reports include_title.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the included
      // title is reported from that class, ahead of any missing id further down here.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.iv_pay_state;
      ImageView ivPayState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPayState == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_offline_order;
      LinearLayout llOfflineOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOfflineOrder == null) {
        break missingId;
      }

      id = R.id.ll_pay_result;
      LinearLayout llPayResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPayResult == null) {
        break missingId;
      }

      id = R.id.pb;
      // A view of a different type under this id throws ClassCastException at this cast.
      AVLoadingIndicatorView pb = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_add_error_order;
      TextView tvAddErrorOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddErrorOrder == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label_paying;
      TextView tvLabelPaying = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaying == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast then requires a
      // ConstraintLayout.
      return new ActivityPayResultQueryBinding((ConstraintLayout) rootView,
          binding_includeTitle, ivPayState, ivTip, llBottom, llLoading, llOfflineOrder,
          llPayResult, pb, tvAddErrorOrder, tvCancel, tvConfirm, tvLabelPaying, tvPayState,
          tvPayTips);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
