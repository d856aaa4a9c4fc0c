/*
 * Inflates and binds the item_label_template_size_header layout, which consists of a single
 * TextView root. bind checks the root for null and casts it. It then stores the same view as both
 * the root and tvLabelSize, so no child lookup or missing-id message is involved.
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

public final class ItemLabelTemplateSizeHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabelSize;

  private ItemLabelTemplateSizeHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvLabelSize) {
    this.rootView = rootView;
    this.tvLabelSize = tvLabelSize;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelTemplateSizeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelTemplateSizeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and only when a
    // non-null parent is given.
    View root = inflater.inflate(R.layout.item_label_template_size_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelTemplateSizeHeaderBinding bind(@NonNull View rootView) {
    // An explicit check is needed because the cast below lets null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvLabelSize is the root itself; a root of any other view type fails here with
    // ClassCastException.
    TextView tvLabelSize = (TextView) rootView;

    return new ItemLabelTemplateSizeHeaderBinding((TextView) rootView, tvLabelSize);
  }
}
