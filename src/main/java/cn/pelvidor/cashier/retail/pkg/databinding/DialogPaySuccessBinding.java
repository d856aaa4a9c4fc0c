/*
 * Binds the dialog_pay_success layout to typed references for its images, close and back controls,
 * list and text views. inflate builds the view tree and passes its root to bind. bind looks up
 * each id in order and either returns a complete binding or throws, naming the first id that is
 * absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, cast in bind, and so is the same object getRoot returns; it is not
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTotal;

  private DialogPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull ImageView iv, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottomBack, @NonNull RecyclerView rv, @NonNull TextView tv,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.iv = iv;
    this.ivClose = ivClose;
    this.llBottomBack = llBottomBack;
    this.rv = rv;
    this.tv = tv;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added after inflation so
   * that bind receives the layout root rather than parent.
   */
  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Here the root cast comes first, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any id is checked.
    missingId: {
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_back;
      LinearLayout llBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBack == null) {
        break missingId;
      }

      // The RecyclerView is only looked up here; no adapter or layout manager is set in this
      // class.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new DialogPaySuccessBinding((ConstraintLayout) rootView, dialogRoot, iv, ivClose,
          llBottomBack, rv, tv, tvTotal);
    }
    // If iv_close is missing, id still holds R.id.iv_close after the break, and its resource name
    // becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
