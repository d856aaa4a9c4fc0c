/*
 * Gives typed access to the item_category_main layout: a TextView tvFl and a View v inside a
 * ConstraintLayout root. Both inflate overloads go through bind, which finds both children by id
 * and throws if either is absent.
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

public final class ItemCategoryMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFl;

  @NonNull
  public final View v;

  private ItemCategoryMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFl,
      @NonNull View v) {
    this.rootView = rootView;
    this.tvFl = tvFl;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item root as the result so bind receives it; the parent, when given,
    // only provides layout params until the explicit addView.
    View root = inflater.inflate(R.layout.item_category_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMainBinding bind(@NonNull View rootView) {
    int id;
    // If tvFl and v are both missing, the message names tvFl, since it is checked first and the
    // block exits at the first failure.
    missingId: {
      id = R.id.tvFl;
      TextView tvFl = ViewBindings.findChildViewById(rootView, id);
      if (tvFl == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemCategoryMainBinding((ConstraintLayout) rootView, tvFl, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
