/*
 * Holds typed references to one row of the init_item_account layout: the row root, a close
 * ImageView and an account TextView. The inflate methods inflate the row and pass its root to
 * bind, which looks up the two children and throws a NullPointerException naming the first one
 * missing. The public item field and the private root refer to the same view.
 */
package cn.pelvidor.cashier.init.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.init.pkg.R;

public final class InitItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field beside getRoot.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAccount;

  private InitItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivClose, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.item = item;
    this.ivClose = ivClose;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the row root itself rather than parent.
    View root = inflater.inflate(R.layout.init_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitItemAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view still in "id".
    int id;
    missingId: {
      // item is the root itself, so it is taken by a cast rather than by a child lookup and can
      // never be the missing view.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // Checked before tv_account, so if both were absent the message names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // rootView appears twice because both the root field and item hold that one view.
      return new InitItemAccountBinding((ConstraintLayout) rootView, item, ivClose, tvAccount);
    }
    // Builds the exception message from the full name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
