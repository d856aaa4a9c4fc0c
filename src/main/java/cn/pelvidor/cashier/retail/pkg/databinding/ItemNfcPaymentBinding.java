/*
 * Binds the item_nfc_payment layout, whose root is a FrameLayout holding two images, a
 * LinearLayout and two text views. The inflate methods build the tree from the layout and pass it
 * to bind. bind looks up every child by id in a fixed order and either returns a binding holding
 * all five or throws, so a binding never holds a null view. Callers reach the views through the
 * public final fields and reach the root through getRoot().
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemNfcPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Unlike a root-sized container, this LinearLayout is a child found by the ll_root id, so it is
   * a different object from getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPromotionLabel;

  private ItemNfcPaymentBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llRoot, @NonNull TextView tv,
      @NonNull TextView tvPromotionLabel) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivSelect = ivSelect;
    this.llRoot = llRoot;
    this.tv = tv;
    this.tvPromotionLabel = tvPromotionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNfcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNfcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. Attaching is done by
    // hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_nfc_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNfcPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown error.
    int id;
    missingId: {
      // Lookups run in field order, and the first gap stops the search. For example, if both iv
      // and tv are absent, the error names only iv.
      id = R.id.iv;
      // The result is cast to the declared type on assignment, so a child with this id but a
      // different view class throws ClassCastException instead of breaking out.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_promotion_label;
      TextView tvPromotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionLabel == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a FrameLayout; any other root type throws
      // here, after all five children were found.
      return new ItemNfcPaymentBinding((FrameLayout) rootView, iv, ivSelect, llRoot, tv,
          tvPromotionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
