/*
 * Binds the activity_ticket_template layout, a LinearLayout root with a vertical tab view, a
 * FrameLayout content area and a toolbar, to three final fields. inflate passes the inflated root
 * to bind. bind needs all three ids and throws a NullPointerException naming the first one
 * missing.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.CommonToolBar;
import cn.pelvidor.lib.common.widget.CommonVerticalTabView;

public final class ActivityTicketTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonVerticalTabView cvtTab;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CommonToolBar toolbar;

  private ActivityTicketTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonVerticalTabView cvtTab, @NonNull FrameLayout flContent,
      @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.cvtTab = cvtTab;
    this.flContent = flContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_ticket_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      // Lookup order is cvt_tab, fl_content, toolbar; the first absent view is the only one
      // reported.
      id = R.id.cvt_tab;
      CommonVerticalTabView cvtTab = ViewBindings.findChildViewById(rootView, id);
      if (cvtTab == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The same toolbar id is used by the template preview layout; the search runs only under
      // this rootView, so the two layouts do not interfere.
      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout.
      return new ActivityTicketTemplateBinding((LinearLayout) rootView, cvtTab, flContent,
          toolbar);
    }
    // id still holds the lookup that failed, so if only the toolbar is absent the message ends in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
