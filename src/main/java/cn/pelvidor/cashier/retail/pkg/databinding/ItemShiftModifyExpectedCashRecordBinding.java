/*
 * Binds the item_shift_modify_expected_cash_record layout, a ConstraintLayout holding eight
 * TextViews and three plain Views, as public fields. Both inflate overloads inflate the layout
 * without attaching, optionally add it to the parent, and hand the root to bind. bind looks up the
 * eleven children in a fixed order and builds the instance only when all are found, so a caller
 * holding a binding can use every field without null checks; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemShiftModifyExpectedCashRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is filled from the id spelled the same way in snake case, for example
   * tvModifyTimeValue from tv_modify_time_value.
   */
  @NonNull
  public final TextView tvModifyAmountLabel;

  @NonNull
  public final TextView tvModifyAmountValue;

  @NonNull
  public final TextView tvModifyOperator;

  @NonNull
  public final TextView tvModifyOperatorValue;

  @NonNull
  public final TextView tvModifyReason;

  @NonNull
  public final TextView tvModifyReasonValue;

  @NonNull
  public final TextView tvModifyTime;

  @NonNull
  public final TextView tvModifyTimeValue;

  /**
   * The three viewLine fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ItemShiftModifyExpectedCashRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvModifyAmountLabel, @NonNull TextView tvModifyAmountValue,
      @NonNull TextView tvModifyOperator, @NonNull TextView tvModifyOperatorValue,
      @NonNull TextView tvModifyReason, @NonNull TextView tvModifyReasonValue,
      @NonNull TextView tvModifyTime, @NonNull TextView tvModifyTimeValue, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.tvModifyAmountLabel = tvModifyAmountLabel;
    this.tvModifyAmountValue = tvModifyAmountValue;
    this.tvModifyOperator = tvModifyOperator;
    this.tvModifyOperatorValue = tvModifyOperatorValue;
    this.tvModifyReason = tvModifyReason;
    this.tvModifyReasonValue = tvModifyReasonValue;
    this.tvModifyTime = tvModifyTime;
    this.tvModifyTimeValue = tvModifyTimeValue;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftModifyExpectedCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftModifyExpectedCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // parameters; with attachToParent true the root is then added by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shift_modify_expected_cash_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftModifyExpectedCashRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code;
    // id then still holds the id of the view that was not found.
    missingId: {
      id = R.id.tv_modify_amount_label;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches.
      TextView tvModifyAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_modify_amount_value;
      TextView tvModifyAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_modify_operator;
      TextView tvModifyOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyOperator == null) {
        break missingId;
      }

      id = R.id.tv_modify_operator_value;
      TextView tvModifyOperatorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyOperatorValue == null) {
        break missingId;
      }

      id = R.id.tv_modify_reason;
      TextView tvModifyReason = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyReason == null) {
        break missingId;
      }

      id = R.id.tv_modify_reason_value;
      TextView tvModifyReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyReasonValue == null) {
        break missingId;
      }

      id = R.id.tv_modify_time;
      TextView tvModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTime == null) {
        break missingId;
      }

      id = R.id.tv_modify_time_value;
      TextView tvModifyTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTimeValue == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both tv_modify_reason and view_line3 are
      // absent, only tv_modify_reason appears in the message, because the block is left at the
      // first failure.
      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eleven lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ItemShiftModifyExpectedCashRecordBinding((ConstraintLayout) rootView,
          tvModifyAmountLabel, tvModifyAmountValue, tvModifyOperator, tvModifyOperatorValue,
          tvModifyReason, tvModifyReasonValue, tvModifyTime, tvModifyTimeValue, viewLine1, viewLine2,
          viewLine3);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
