/*
 * Binds the item_setting_base_dialog layout: a LinearLayout root holding an ImageView and a
 * CheckedTextView. inflate yields the root and passes it to bind. bind checks the two children by
 * id and returns the binding only when both exist; otherwise it throws a NullPointerException with
 * the missing id's name. The public llItemBaseDialog field is the root itself, so it and getRoot
 * return the same view.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class ItemSettingBaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout llItemBaseDialog;

  @NonNull
  public final CheckedTextView tvAttribute;

  private ItemSettingBaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull LinearLayout llItemBaseDialog,
      @NonNull CheckedTextView tvAttribute) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.llItemBaseDialog = llItemBaseDialog;
    this.tvAttribute = tvAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attachment, when requested, is a separate addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_setting_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBaseDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is set before the lookup so a break leaves it pointing at the missing view.
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so it can never be the missing view. A root
      // that is not a LinearLayout fails with ClassCastException, but only after ivChecked is
      // found.
      LinearLayout llItemBaseDialog = (LinearLayout) rootView;

      id = R.id.tvAttribute;
      CheckedTextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
        break missingId;
      }

      return new ItemSettingBaseDialogBinding((LinearLayout) rootView, ivChecked, llItemBaseDialog,
          tvAttribute);
    }
    // getResourceName maps the stored id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
