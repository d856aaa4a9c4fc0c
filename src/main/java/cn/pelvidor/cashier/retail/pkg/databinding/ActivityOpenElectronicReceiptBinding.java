/*
 * Binds a LinearLayout-rooted layout holding a CommonToolBar and an AppCompatTextView. Callers
 * inflate through either overload, which routes the new root to bind. bind checks the toolbar id
 * first and then tv_open, and a missing one ends in a NullPointerException carrying its resource
 * name. getRoot hands back that same LinearLayout.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class ActivityOpenElectronicReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvOpen;

  /**
   * Private, so a holder exists only after bind has found both views.
   */
  private ActivityOpenElectronicReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar toolbar, @NonNull AppCompatTextView tvOpen) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_electronic_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenElectronicReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The toolbar is looked up before tv_open, so when both are absent the error names the toolbar
    // id.
    missingId: {
      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new ActivityOpenElectronicReceiptBinding((LinearLayout) rootView, toolbar, tvOpen);
    }
    // getResourceName yields a package:id/name string, for example one ending in id/tv_open when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
