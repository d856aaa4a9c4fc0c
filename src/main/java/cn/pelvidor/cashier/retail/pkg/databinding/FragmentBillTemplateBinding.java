/*
 * Gives typed access to the fragment_bill_template layout: a RecyclerView and a title TextView
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up each child by ID. It either builds the holder or throws a
 * NullPointerException naming the first view it could not find.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class FragmentBillTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBillTemplate;

  @NonNull
  public final TextView tvChildTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBillTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBillTemplate, @NonNull TextView tvChildTitle) {
    this.rootView = rootView;
    this.rvBillTemplate = rvBillTemplate;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // done by hand below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bill_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out of this block leaves id holding the
    // view that was not found.
    missingId: {
      id = R.id.rv_bill_template;
      RecyclerView rvBillTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvBillTemplate == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new FragmentBillTemplateBinding((ConstraintLayout) rootView, rvBillTemplate,
          tvChildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
