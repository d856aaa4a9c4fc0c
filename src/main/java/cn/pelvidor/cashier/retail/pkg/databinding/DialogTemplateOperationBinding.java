/*
 * Binds the six child views of the dialog_template_operation layout, whose root is a LinearLayout,
 * into final fields. inflate builds the view tree and passes it to bind. bind looks up each id in
 * turn, then either calls the private constructor or throws naming the first id it could not find.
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

public final class DialogTemplateOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSetTemplate;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTryPrint;

  /**
   * viewSetTemplate and viewTryPrint are plain View fields, so any view type under their ids
   * passes the lookup.
   */
  @NonNull
  public final View viewSetTemplate;

  @NonNull
  public final View viewTryPrint;

  /**
   * Private, so bind is the only path that creates a binding, and then only after all six lookups
   * succeed.
   */
  private DialogTemplateOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSetTemplate, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTryPrint, @NonNull View viewSetTemplate, @NonNull View viewTryPrint) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSetTemplate = tvSetTemplate;
    this.tvTemplateName = tvTemplateName;
    this.tvTryPrint = tvTryPrint;
    this.viewSetTemplate = viewSetTemplate;
    this.viewTryPrint = viewTryPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so it can be used for the root's layout params, but attaches manually. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_template_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateOperationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control reaches the throw below only through a break; a full pass returns from inside the
    // block.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_set_template;
      TextView tvSetTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTemplate == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_try_print;
      TextView tvTryPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvTryPrint == null) {
        break missingId;
      }

      id = R.id.view_set_template;
      View viewSetTemplate = ViewBindings.findChildViewById(rootView, id);
      if (viewSetTemplate == null) {
        break missingId;
      }

      id = R.id.view_try_print;
      View viewTryPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewTryPrint == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root type shows up as
      // ClassCastException only when every id was found.
      return new DialogTemplateOperationBinding((LinearLayout) rootView, tvCancel, tvSetTemplate,
          tvTemplateName, tvTryPrint, viewSetTemplate, viewTryPrint);
    }
    // id still holds the failed lookup's id here, so the message names exactly that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
