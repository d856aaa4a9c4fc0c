/*
 * Binds item_product_category_sub, a ConstraintLayout row holding a check image, a view named line
 * and a name label. inflate builds the tree and calls bind, which requires iv_check, line and
 * tv_name in that order and throws a NullPointerException naming the first one absent.
 * rootCategory is the root view itself rather than a found child, so it can never be the reported
 * missing view.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemProductCategorySubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView, so the iv_check view in this layout must be that class or a
   * subclass. A plain ImageView there throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, and so the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootCategory;

  @NonNull
  public final TextView tvName;

  private ItemProductCategorySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull View line,
      @NonNull ConstraintLayout rootCategory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.line = line;
    this.rootCategory = rootCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategorySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategorySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only affects layout params. Attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_category_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemProductCategorySubBinding.bind(root);
  }

  @NonNull
  public static ItemProductCategorySubBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Only a cast, with no lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, after iv_check and line were already found.
      ConstraintLayout rootCategory = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemProductCategorySubBinding((ConstraintLayout) rootView, ivCheck, line,
          rootCategory, tvName);
    }
    // Example: if iv_check and line exist but tv_name does not, id is R.id.tv_name here, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
