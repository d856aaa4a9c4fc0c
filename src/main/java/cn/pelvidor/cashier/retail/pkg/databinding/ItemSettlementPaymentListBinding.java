/*
 * Binds item_settlement_payment_list, whose FrameLayout root contains three ImageViews, a nested
 * LinearLayout llRoot and three TextViews. inflate builds this tree and calls bind, which resolves
 * the seven children in order and constructs the instance only when every one is present. getRoot
 * returns the FrameLayout, not llRoot, so code that needs the inner LinearLayout must use the
 * llRoot field.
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

public final class ItemSettlementPaymentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWenhao;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPromotionLabel;

  @NonNull
  public final TextView tvTip;

  private ItemSettlementPaymentListBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivSelect, @NonNull ImageView ivWenhao, @NonNull LinearLayout llRoot,
      @NonNull TextView tv, @NonNull TextView tvPromotionLabel, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivSelect = ivSelect;
    this.ivWenhao = ivWenhao;
    this.llRoot = llRoot;
    this.tv = tv;
    this.tvPromotionLabel = tvPromotionLabel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout item itself is what reaches bind. Binding the
    // parent instead would fail the cast to FrameLayout or find the wrong children.
    View root = inflater.inflate(R.layout.item_settlement_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementPaymentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_wenhao;
      ImageView ivWenhao = ViewBindings.findChildViewById(rootView, id);
      if (ivWenhao == null) {
        break missingId;
      }

      // ll_root names an inner child, not the root element. findChildViewById searches only below
      // the FrameLayout, so this id must sit on a descendant.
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

      // Unlike the other ids here, this one is R.id.tvTip in camel case. The name must match the
      // layout's id exactly, or R has no such field and this line does not compile.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The constructor runs only after all seven lookups succeed, so a missing view never
      // produces a partly filled instance.
      return new ItemSettlementPaymentListBinding((FrameLayout) rootView, iv, ivSelect, ivWenhao,
          llRoot, tv, tvPromotionLabel, tvTip);
    }
    // For example, if the three image views and ll_root were found but tv was not, id holds
    // R.id.tv and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
