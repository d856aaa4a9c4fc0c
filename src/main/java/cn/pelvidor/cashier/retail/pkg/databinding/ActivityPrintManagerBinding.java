/*
 * Binds the activity_print_manager layout, a LinearLayout root holding a toolbar and two
 * SettingOperateView rows, soDyjgl and soPjmb. inflate builds the layout unattached and passes it
 * to bind. bind finds the three views beneath the root in order and throws, naming the first one
 * it cannot find.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.SettingOperateView;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class ActivityPrintManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both rows share the SettingOperateView type and are told apart only by their ids, so_dyjgl and
   * so_pjmb.
   */
  @NonNull
  public final SettingOperateView soDyjgl;

  @NonNull
  public final SettingOperateView soPjmb;

  @NonNull
  public final CommonToolBar toolbar;

  private ActivityPrintManagerBinding(@NonNull LinearLayout rootView,
      @NonNull SettingOperateView soDyjgl, @NonNull SettingOperateView soPjmb,
      @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.soDyjgl = soDyjgl;
    this.soPjmb = soPjmb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same two steps as the other bindings: inflate without attaching, add to parent
   * only on request, then bind the inflated root.
   */
  @NonNull
  public static ActivityPrintManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Three lookups run in the order soDyjgl, soPjmb, toolbar; when several are missing, the first
    // of these is the one reported.
    missingId: {
      id = R.id.so_dyjgl;
      SettingOperateView soDyjgl = (SettingOperateView) ViewBindings.findChildViewById(rootView, id);
      if (soDyjgl == null) {
        break missingId;
      }

      id = R.id.so_pjmb;
      SettingOperateView soPjmb = (SettingOperateView) ViewBindings.findChildViewById(rootView, id);
      if (soPjmb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all three children exist.
      return new ActivityPrintManagerBinding((LinearLayout) rootView, soDyjgl, soPjmb, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
