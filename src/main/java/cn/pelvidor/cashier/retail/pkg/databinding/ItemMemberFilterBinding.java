/*
 * Inflates and binds the item_member_filter layout, whose root is a single TextView. bind rejects
 * a null root, casts the root, and keeps that one view both as the root and as tvFilterName, so
 * there are no id lookups.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemMemberFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFilterName;

  private ItemMemberFilterBinding(@NonNull TextView rootView, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_member_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberFilterBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from producing a
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object becomes both fields; a root that is not a TextView fails here with
    // ClassCastException.
    TextView tvFilterName = (TextView) rootView;

    return new ItemMemberFilterBinding((TextView) rootView, tvFilterName);
  }
}
