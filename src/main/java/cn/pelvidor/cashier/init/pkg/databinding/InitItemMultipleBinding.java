/*
 * Holds typed references to one row of the init_item_multiple layout: the row root plus account
 * and role TextViews. The inflate methods inflate the row and pass its root to bind, which looks
 * up both text views in order and throws a NullPointerException naming the first one missing. item
 * and the private root hold the same view.
 */
package cn.pelvidor.cashier.init.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.init.pkg.R;

public final class InitItemMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, made public so callers can use the row view directly.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvRole;

  private InitItemMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull TextView tvAccount, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.item = item;
    this.tvAccount = tvAccount;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitItemMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitItemMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the row root, not parent, is returned to bind.
    View root = inflater.inflate(R.layout.init_item_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitItemMultipleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view still in "id".
    int id;
    missingId: {
      // The root is the row itself; a cast rather than a lookup is used, so it cannot trigger the
      // missing-view path.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // Checked before tv_role, so if both were absent only tv_account is reported.
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at the earlier cast for item, before this
      // line.
      return new InitItemMultipleBinding((ConstraintLayout) rootView, item, tvAccount, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
