/*
 * Binds the two views of the view_discount_action layout. inflate adds the layout's views directly
 * into a required parent and binds against that parent, which becomes the root. bind looks up
 * iv_discount_action_checked and then tv_discount_action_label. If either is missing, it throws
 * with that id's resource name.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

import java.util.Objects;

public final class ViewDiscountActionBinding implements ViewBinding {
  /**
   * A plain View, because after inflate the root is the caller's parent and not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDiscountActionChecked;

  @NonNull
  public final TextView tvDiscountActionLabel;

  private ViewDiscountActionBinding(@NonNull View rootView,
      @NonNull ImageView ivDiscountActionChecked, @NonNull TextView tvDiscountActionLabel) {
    this.rootView = rootView;
    this.ivDiscountActionChecked = ivDiscountActionChecked;
    this.tvDiscountActionLabel = tvDiscountActionLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with message parent before inflating, since the views need a
    // group to be added to.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the inflater attaches the layout's views to parent, so its return
    // value is not needed.
    inflater.inflate(R.layout.view_discount_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscountActionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw; the block returns only when both views are found.
    missingId: {
      id = R.id.iv_discount_action_checked;
      ImageView ivDiscountActionChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountActionChecked == null) {
        break missingId;
      }

      id = R.id.tv_discount_action_label;
      TextView tvDiscountActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountActionLabel == null) {
        break missingId;
      }

      // Passes rootView itself, which after inflate is the parent the views were added to.
      return new ViewDiscountActionBinding(rootView, ivDiscountActionChecked, tvDiscountActionLabel);
    }
    // The recorded id names whichever of the two views was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
