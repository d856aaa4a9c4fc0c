/*
 * Binds the dialog_guide layout, under a ConstraintLayout root, to five views with ids btnConfirm,
 * divider, ivHelp, llTitle and tvDesc. inflate creates the tree and passes its root to bind. bind
 * resolves those ids in that order and returns the binding, or throws with the resource name of
 * the first id it could not find.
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

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView although its id is btnConfirm. findChildViewById's generic result is assigned
   * to this type, so a layout element that is not a TextView would fail with ClassCastException.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as plain View, so callers get no widget-specific methods. Any view type with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull View divider, @NonNull ImageView ivHelp, @NonNull LinearLayout llTitle,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.ivHelp = ivHelp;
    this.llTitle = llTitle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root. LayoutInflater with attach true
    // would return parent instead.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogGuideBinding((ConstraintLayout) rootView, btnConfirm, divider, ivHelp,
          llTitle, tvDesc);
    }
    // For example, with llTitle missing, the first three lookups pass and the thrown message ends
    // with :id/llTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
