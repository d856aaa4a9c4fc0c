/*
 * Binds a tip dialog layout whose root is an RConstraintLayout holding an error icon, cancel,
 * content, enter and title texts, and a close icon. inflate builds the tree detached, attaches it
 * only when attachToParent is true, and passes the root to bind. bind resolves all six children in
 * order and returns a binding once all are found. Otherwise it throws with the resource name of
 * the first one missing.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;

import com.ruffian.library.widget.RConstraintLayout;

public final class XDialogTipBinding implements ViewBinding {
  /**
   * The root is typed RConstraintLayout, so the cast in bind fails for any other root class.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivErr;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vClose;

  private XDialogTipBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivErr,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvEnter,
      @NonNull TextView tvTitle, @NonNull ImageView vClose) {
    this.rootView = rootView;
    this.ivErr = ivErr;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog root itself; parent, when given, only supplies layout
    // params until addView below.
    View root = inflater.inflate(R.layout.x_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XDialogTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups follow in the order iv_err, tvCancel, tvContent, tvEnter, tvTitle, vClose. If,
      // say, the first four are found and tvTitle is not, id holds R.id.tvTitle when the break
      // reaches the throw.
      id = R.id.iv_err;
      ImageView ivErr = ViewBindings.findChildViewById(rootView, id);
      if (ivErr == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClose;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded, so no field of the binding is
      // null.
      return new XDialogTipBinding((RConstraintLayout) rootView, ivErr, tvCancel, tvContent,
          tvEnter, tvTitle, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
