/*
 * Inflates and binds the item_member_recharge_action layout by finding four child views by id
 * under a FrameLayout root. Both inflate overloads end in bind. bind looks up the ids in a fixed
 * order and throws NullPointerException naming the first one it cannot find; otherwise it stores
 * the views in final fields.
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

public final class ItemMemberRechargeActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvGiveAmt;

  @NonNull
  public final TextView tvRechargeAmt;

  /**
   * Private, so instances come only from bind once all four views were found.
   */
  private ItemMemberRechargeActionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llContent, @NonNull TextView tvGiveAmt,
      @NonNull TextView tvRechargeAmt) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
    this.tvGiveAmt = tvGiveAmt;
    this.tvRechargeAmt = tvRechargeAmt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRechargeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRechargeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_recharge_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRechargeActionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the exception.
    int id;
    // A missing child breaks out of this block to the throw below, with id set to that child's id.
    missingId: {
      id = R.id.iv_select;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // If iv_select is found but ll_content is not, id holds R.id.ll_content at the break, and
      // the two text views are never searched.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_give_amt;
      TextView tvGiveAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmt == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amt;
      TextView tvRechargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmt == null) {
        break missingId;
      }

      // The cast to FrameLayout matches the root field type and runs only after every lookup
      // succeeded.
      return new ItemMemberRechargeActionBinding((FrameLayout) rootView, ivSelect, llContent,
          tvGiveAmt, tvRechargeAmt);
    }
    // getResourceName expands the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
