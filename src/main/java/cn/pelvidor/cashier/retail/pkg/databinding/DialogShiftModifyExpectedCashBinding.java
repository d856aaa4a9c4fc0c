/*
 * Wraps the inflated dialog_shift_modify_expected_cash layout with non-null references to its
 * cancel and confirm text views, two EditTexts for an amount and a reason, a close ImageView and
 * four label TextViews. inflate inflates the layout and passes the root to bind; bind looks up the
 * nine children in order and builds the instance only when all exist, otherwise it throws naming
 * the first missing id. The binding reads no input and checks nothing beyond presence; it only
 * exposes the views.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogShiftModifyExpectedCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnConfirm are typed TextView, so the layout may use any TextView subclass, such
   * as Button, for these ids.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The EditTexts are held as views only; reading, parsing or limiting their text happens outside
   * this class.
   */
  @NonNull
  public final EditText etAmountValue;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvReasonLabel;

  @NonNull
  public final TextView tvReasonLen;

  /**
   * Private; bind is the only caller and passes views already checked to be non-null.
   */
  private DialogShiftModifyExpectedCashBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText etAmountValue, @NonNull EditText etReason, @NonNull ImageView ivClose, @NonNull TextView tvAmountLabel, @NonNull TextView tvOperator, @NonNull TextView tvReasonLabel, @NonNull TextView tvReasonLen) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etAmountValue = etAmountValue;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.tvAmountLabel = tvAmountLabel;
    this.tvOperator = tvOperator;
    this.tvReasonLabel = tvReasonLabel;
    this.tvReasonLen = tvReasonLen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShiftModifyExpectedCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShiftModifyExpectedCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false uses parent only for layout params; addView attaches the root
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shift_modify_expected_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShiftModifyExpectedCashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and keep its id, e.g. a layout missing et_reason reports
    // et_reason even if tv_reason_len is missing too.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_amount_value;
      EditText etAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (etAmountValue == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_reason_len;
      TextView tvReasonLen = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLen == null) {
        break missingId;
      }

      return new DialogShiftModifyExpectedCashBinding((LinearLayout) rootView, btnCancel, btnConfirm, etAmountValue, etReason, ivClose, tvAmountLabel, tvOperator, tvReasonLabel, tvReasonLen);
    }
    // Builds the message from the failed id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
