/*
 * Binds the views of the dialog_member_hx_and_bl layout to typed final fields. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up six child ids in a fixed
 * order and builds the instance only if each one is found; otherwise it throws with the name of
 * the first missing id. The public clRoot field is the root view itself rather than a child.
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
import cn.pelvidor.cashier.retail.pkg.ui.member.view.MemberHxAndBlView;

public final class DialogMemberHxAndBlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout; bind's lookup casts to that type, so the layout must use a LinearLayout
   * for this id.
   */
  @NonNull
  public final LinearLayout clBottom;

  /**
   * Same object as rootView and getRoot(); it is filled by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MemberHxAndBlView hxAndBlView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmUpdate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private DialogMemberHxAndBlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBottom, @NonNull ConstraintLayout clRoot,
      @NonNull MemberHxAndBlView hxAndBlView, @NonNull ImageView ivClose,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirmUpdate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clRoot = clRoot;
    this.hxAndBlView = hxAndBlView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirmUpdate = tvConfirmUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberHxAndBlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberHxAndBlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here, so the inflated view
    // itself is returned as root.
    View root = inflater.inflate(R.layout.dialog_member_hx_and_bl, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberHxAndBlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, so the constructor is skipped and id names the
    // missing view.
    missingId: {
      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails only after cl_bottom has
      // been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.hx_and_bl_view;
      MemberHxAndBlView hxAndBlView = ViewBindings.findChildViewById(rootView, id);
      if (hxAndBlView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_update;
      TextView tvConfirmUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups return views.
      return new DialogMemberHxAndBlBinding((ConstraintLayout) rootView, clBottom, clRoot,
          hxAndBlView, ivClose, tvCancel, tvConfirmUpdate, tvTitle);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
