/*
 * Binds the layout_bill_template layout, a LinearLayout whose one searched child is a
 * BillReceiptTemplatePreview. bind uses the root itself for llBillTemplate and looks up only
 * view_receipt_template. If that view is absent, bind throws a NullPointerException that names its
 * ID.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.mine.template.BillReceiptTemplatePreview;

public final class LayoutBillTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBillTemplate;

  @NonNull
  public final BillReceiptTemplatePreview viewReceiptTemplate;

  private LayoutBillTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBillTemplate,
      @NonNull BillReceiptTemplatePreview viewReceiptTemplate) {
    this.rootView = rootView;
    this.llBillTemplate = llBillTemplate;
    this.viewReceiptTemplate = viewReceiptTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own top view; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bill_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly because findChildViewById only searches below rootView, so
      // llBillTemplate and getRoot() return the same object. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llBillTemplate = (LinearLayout) rootView;

      id = R.id.view_receipt_template;
      BillReceiptTemplatePreview viewReceiptTemplate = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiptTemplate == null) {
        break missingId;
      }

      // Casts again for the private rootView field; both casts refer to the same view.
      return new LayoutBillTemplateBinding((LinearLayout) rootView, llBillTemplate,
          viewReceiptTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
