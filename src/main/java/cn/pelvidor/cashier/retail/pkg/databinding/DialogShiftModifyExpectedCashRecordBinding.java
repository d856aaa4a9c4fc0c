/*
 * Inflates the dialog_shift_modify_expected_cash_record layout into a binding that holds its
 * LinearLayout root and two required children, the ImageView ivClose and the RecyclerView
 * rvModifyRecord. Both inflate overloads end in bind, which looks up each child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogShiftModifyExpectedCashRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvModifyRecord;

  private DialogShiftModifyExpectedCashRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvModifyRecord) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvModifyRecord = rvModifyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShiftModifyExpectedCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShiftModifyExpectedCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is done
    // by hand below, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_shift_modify_expected_cash_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShiftModifyExpectedCashRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so at a break it holds the missing one: with iv_close
    // present and rv_modify_record absent, the message names rv_modify_record.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_modify_record;
      RecyclerView rvModifyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvModifyRecord == null) {
        break missingId;
      }

      return new DialogShiftModifyExpectedCashRecordBinding((LinearLayout) rootView, ivClose, rvModifyRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
