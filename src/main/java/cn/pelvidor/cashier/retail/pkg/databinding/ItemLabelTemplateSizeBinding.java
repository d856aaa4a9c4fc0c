/*
 * Inflates and binds the item_label_template_size layout, whose whole content is one TextView
 * root. bind does no id lookups: it casts the root and stores it both as the root and as
 * tvLabelSize, so both fields refer to one view.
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

public final class ItemLabelTemplateSizeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabelSize;

  private ItemLabelTemplateSizeBinding(@NonNull TextView rootView, @NonNull TextView tvLabelSize) {
    this.rootView = rootView;
    this.tvLabelSize = tvLabelSize;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelTemplateSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelTemplateSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is attached below only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_label_template_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelTemplateSizeBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would pass through and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvLabelSize = (TextView) rootView;

    return new ItemLabelTemplateSizeBinding((TextView) rootView, tvLabelSize);
  }
}
