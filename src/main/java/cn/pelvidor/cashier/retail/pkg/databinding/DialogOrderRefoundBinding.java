/*
 * Holds typed references to the dialog_order_refound layout: a FrameLayout root with a
 * ConstraintLayout, a close image, a RecyclerView and a title TextView. inflate builds the tree
 * and bind resolves the four children by ID in order, throwing for the first one that is absent. A
 * returned instance therefore has every field set.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogOrderRefoundBinding implements ViewBinding {
  /**
   * The FrameLayout root is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cnsRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView mRecy;

  @NonNull
  public final TextView tvTitle;

  private DialogOrderRefoundBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cnsRoot, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView mRecy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cnsRoot = cnsRoot;
    this.ivClose = ivClose;
    this.mRecy = mRecy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRefoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderRefoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_order_refound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRefoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is set before its lookup, so a break leaves id on the missing view. For example,
      // if mRecy is absent while cns_root and iv_close were found, id is R.id.mRecy at the throw.
      id = R.id.cns_root;
      ConstraintLayout cnsRoot = ViewBindings.findChildViewById(rootView, id);
      if (cnsRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mRecy;
      RecyclerView mRecy = ViewBindings.findChildViewById(rootView, id);
      if (mRecy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // fails here.
      return new DialogOrderRefoundBinding((FrameLayout) rootView, cnsRoot, ivClose, mRecy,
          tvTitle);
    }
    // The resource name of the ID that caused the break goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
