/*
 * Binds the layout_cash_promotion_bottom_view layout, which is inflated straight into a caller's
 * parent rather than producing its own top view. inflate adds the layout's views to parent and
 * then binds parent itself. As a result, getRoot returns that parent and the four fields are found
 * among its descendants. bind can also be called on any view that already contains them.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

import java.util.Objects;

public final class LayoutCashPromotionBottomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivChoosePmtChange;

  @NonNull
  public final LinearLayout llChoosePmt;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvChoosePmtChange;

  private LayoutCashPromotionBottomViewBinding(@NonNull View rootView,
      @NonNull ImageView ivChoosePmtChange, @NonNull LinearLayout llChoosePmt,
      @NonNull TextView tvActivity, @NonNull TextView tvChoosePmtChange) {
    this.rootView = rootView;
    this.ivChoosePmtChange = ivChoosePmtChange;
    this.llChoosePmt = llChoosePmt;
    this.tvActivity = tvActivity;
    this.tvChoosePmtChange = tvChoosePmtChange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashPromotionBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent when no parent is given, since this
    // layout is only ever inflated into a parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, LayoutInflater attaches the result to parent.
    // Calling this twice on one parent adds the views twice, and bind then picks the first match
    // for each ID.
    inflater.inflate(R.layout.layout_cash_promotion_bottom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCashPromotionBottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_choose_pmt_change;
      ImageView ivChoosePmtChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePmtChange == null) {
        break missingId;
      }

      id = R.id.ll_choose_pmt;
      LinearLayout llChoosePmt = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePmt == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_choose_pmt_change;
      TextView tvChoosePmtChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePmtChange == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new LayoutCashPromotionBottomViewBinding(rootView, ivChoosePmtChange, llChoosePmt,
          tvActivity, tvChoosePmtChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
