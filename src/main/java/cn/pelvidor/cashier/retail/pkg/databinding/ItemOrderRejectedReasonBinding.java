/*
 * Binds the item_order_rejected_reason layout: a ConstraintLayout root holding a check image, a
 * plain View named line, and a name label. bind resolves iv_check, line and tv_name in that order
 * and constructs the binding only when all three are found. The first missing id ends the search
 * and is reported by resource name in a NullPointerException.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemOrderRejectedReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Typed only as View, so any view class carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private ItemOrderRejectedReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRejectedReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied as layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRejectedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds only layout-param creation here. Attachment is done separately below and fails
    // with NullPointerException if requested with a null parent.
    View root = inflater.inflate(R.layout.item_order_rejected_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemOrderRejectedReasonBinding.bind(root);
  }

  @NonNull
  public static ItemOrderRejectedReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOrderRejectedReasonBinding((ConstraintLayout) rootView, ivCheck, line,
          tvName);
    }
    // Example: if the layout lacks line, id stays at R.id.line, so the message names line even
    // though iv_check was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
