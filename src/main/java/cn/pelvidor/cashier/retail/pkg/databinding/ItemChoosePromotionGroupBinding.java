/*
 * Binds the item_choose_promotion_group layout: a LinearLayout root holding another LinearLayout,
 * llGroupGuid, and two TextViews for a title and a how-to-manage text. inflate builds the tree and
 * bind resolves the three children by id, so code using the binding never looks them up itself.
 * bind rejects a layout lacking any of them with a NullPointerException naming the view.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemChoosePromotionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroupGuid;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvHowToManage;

  private ItemChoosePromotionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupGuid, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvHowToManage) {
    this.rootView = rootView;
    this.llGroupGuid = llGroupGuid;
    this.tvGroupTitle = tvGroupTitle;
    this.tvHowToManage = tvHowToManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePromotionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePromotionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false the result is the new row, which
    // bind needs as its root.
    View root = inflater.inflate(R.layout.item_choose_promotion_group, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePromotionGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_group_guid, tv_group_title, tv_how_to_manage; the first null
    // breaks out with its id still set.
    missingId: {
      id = R.id.ll_group_guid;
      LinearLayout llGroupGuid = ViewBindings.findChildViewById(rootView, id);
      if (llGroupGuid == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_how_to_manage;
      TextView tvHowToManage = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToManage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemChoosePromotionGroupBinding((LinearLayout) rootView, llGroupGuid, tvGroupTitle,
          tvHowToManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
