/*
 * Binds the item_shift_record_sub layout, a LinearLayout root with an avatar image, a nested
 * LinearLayout, three OPPOSansHeavyTextView amounts and three plain TextViews. Both inflate
 * overloads route through bind, which finds all eight children in alphabetical field order and
 * constructs the binding only when every one is present; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class ItemShiftRecordSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llTopInfo;

  /**
   * The three amount fields are typed OPPOSansHeavyTextView rather than TextView, so bind expects
   * that type at their ids.
   */
  @NonNull
  public final OPPOSansHeavyTextView tvActualAmount;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final OPPOSansHeavyTextView tvPaidAmount;

  @NonNull
  public final OPPOSansHeavyTextView tvRefundAmount;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTimeRange;

  private ItemShiftRecordSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llTopInfo, @NonNull OPPOSansHeavyTextView tvActualAmount,
      @NonNull TextView tvCashierName, @NonNull OPPOSansHeavyTextView tvPaidAmount,
      @NonNull OPPOSansHeavyTextView tvRefundAmount, @NonNull TextView tvRole,
      @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llTopInfo = llTopInfo;
    this.tvActualAmount = tvActualAmount;
    this.tvCashierName = tvCashierName;
    this.tvPaidAmount = tvPaidAmount;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRole = tvRole;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftRecordSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftRecordSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout parameters without adding the
    // view; when attachToParent is true the separate addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shift_record_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftRecordSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      // findChildViewById is generic, so the cast to OPPOSansHeavyTextView happens at this
      // assignment; a view of another type at tv_actual_amount throws ClassCastException instead
      // of the missing-view error.
      OPPOSansHeavyTextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_cashier_name;
      TextView tvCashierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierName == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      OPPOSansHeavyTextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      OPPOSansHeavyTextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // rootView is cast only now, after every child is found, so a missing child is reported
      // before a wrong root type.
      return new ItemShiftRecordSubBinding((LinearLayout) rootView, ivAvatar, llTopInfo,
          tvActualAmount, tvCashierName, tvPaidAmount, tvRefundAmount, tvRole, tvTimeRange);
    }
    // The name reported is that of the last id assigned, for example tv_role when the six earlier
    // lookups succeed and tv_role is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
