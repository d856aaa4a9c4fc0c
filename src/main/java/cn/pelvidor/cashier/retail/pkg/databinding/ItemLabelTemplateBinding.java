/*
 * Inflates and binds the item_label_template layout, whose ConstraintLayout root is exposed both
 * through getRoot and as clRoot. Both inflate overloads end in bind. bind takes the root by cast,
 * then finds seven child views by id in a fixed order, and throws NullPointerException naming the
 * first id it cannot find. The binding holds only final references, so it reflects exactly what
 * one bind call found.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.TopCropImageView;

public final class ItemLabelTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TopCropImageView ivExampleImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTemplateName;

  private ItemLabelTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TopCropImageView ivExampleImg,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llContent, @NonNull TextView tvDefault,
      @NonNull TextView tvOperation, @NonNull TextView tvPreview,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivExampleImg = ivExampleImg;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
    this.tvDefault = tvDefault;
    this.tvOperation = tvOperation;
    this.tvPreview = tvPreview;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_label_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelTemplateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block, leaving id at the missing view's id.
    missingId: {
      // The root is cast because findChildViewById searches only beneath the root and would never
      // return the root itself. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_example_img;
      // If this view and a later one are both missing, the message names iv_example_img, because
      // checking stops at the first null.
      TopCropImageView ivExampleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleImg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // rootView and clRoot are passed as the same object.
      return new ItemLabelTemplateBinding((ConstraintLayout) rootView, clRoot, ivExampleImg,
          ivSelect, llContent, tvDefault, tvOperation, tvPreview, tvTemplateName);
    }
    // getResourceName expands the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
