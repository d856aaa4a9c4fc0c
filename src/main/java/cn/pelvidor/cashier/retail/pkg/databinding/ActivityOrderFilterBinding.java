/*
 * Gives typed access to the views of the activity_order_filter layout: a LinearLayout root holding
 * a toolbar, three order-filter blocks and one time-filter block, cashier, source and pay-type
 * rows, and reset and confirm text views. Callers get an instance from inflate, which builds the
 * layout and hands it to bind, or call bind directly on a view that is already inflated. bind
 * looks up each required child in a fixed order. It wraps each included block through that block's
 * own binding class and throws at the first view it cannot find.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.CommonToolBar;

/**
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and never reassigned.
 */
public final class ActivityOrderFilterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that type; getRoot returns this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included time-filter block; that block's own bind has already resolved its
   * children before this object exists.
   */
  @NonNull
  public final IncludeTimeFilterBinding filterDate;

  /**
   * filterState, filterTime and filterType share one binding class, so each wraps its own included
   * copy of the same layout, told apart only by the include ids.
   */
  @NonNull
  public final IncludeOrderFilterBinding filterState;

  @NonNull
  public final IncludeOrderFilterBinding filterTime;

  @NonNull
  public final IncludeOrderFilterBinding filterType;

  @NonNull
  public final LinearLayout llCashier;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llPayTypes;

  @NonNull
  public final TextView titleCashier;

  @NonNull
  public final TextView titleForm;

  @NonNull
  public final TextView titlePayTypes;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvCashier;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPayTypes;

  @NonNull
  public final TextView tvReset;

  /**
   * Receives every view after bind has checked it non-null, in the same order as the fields.
   */
  private ActivityOrderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTimeFilterBinding filterDate, @NonNull IncludeOrderFilterBinding filterState,
      @NonNull IncludeOrderFilterBinding filterTime, @NonNull IncludeOrderFilterBinding filterType,
      @NonNull LinearLayout llCashier, @NonNull LinearLayout llFrom,
      @NonNull LinearLayout llPayTypes, @NonNull TextView titleCashier,
      @NonNull TextView titleForm, @NonNull TextView titlePayTypes, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvCashier, @NonNull TextView tvConfirm, @NonNull TextView tvFrom,
      @NonNull TextView tvPayTypes, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.filterDate = filterDate;
    this.filterState = filterState;
    this.filterTime = filterTime;
    this.filterType = filterType;
    this.llCashier = llCashier;
    this.llFrom = llFrom;
    this.llPayTypes = llPayTypes;
    this.titleCashier = titleCashier;
    this.titleForm = titleForm;
    this.titlePayTypes = titlePayTypes;
    this.toolbar = toolbar;
    this.tvCashier = tvCashier;
    this.tvConfirm = tvConfirm;
    this.tvFrom = tvFrom;
    this.tvPayTypes = tvPayTypes;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout_ attributes on
   * the root are not applied and the result stays detached.
   */
  @NonNull
  public static ActivityOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so parent only supplies layout params; with true the
    // inflater would return the parent instead of the layout root, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_order_filter, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include every required id; a child of the
   * wrong type fails with ClassCastException at its cast rather than with the message below.
   */
  @NonNull
  public static ActivityOrderFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view in this order; if both tv_confirm and tv_reset are absent, the message names
    // tv_confirm.
    missingId: {
      id = R.id.filter_date;
      View filterDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDate == null) {
        break missingId;
      }
      // The nested bind checks the included block's own children and may throw for one of them
      // before any later id here is tried.
      IncludeTimeFilterBinding binding_filterDate = IncludeTimeFilterBinding.bind(filterDate);

      id = R.id.filter_state;
      View filterState = ViewBindings.findChildViewById(rootView, id);
      if (filterState == null) {
        break missingId;
      }
      IncludeOrderFilterBinding binding_filterState = IncludeOrderFilterBinding.bind(filterState);

      id = R.id.filter_time;
      View filterTime = ViewBindings.findChildViewById(rootView, id);
      if (filterTime == null) {
        break missingId;
      }
      IncludeOrderFilterBinding binding_filterTime = IncludeOrderFilterBinding.bind(filterTime);

      id = R.id.filter_type;
      View filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }
      IncludeOrderFilterBinding binding_filterType = IncludeOrderFilterBinding.bind(filterType);

      id = R.id.ll_cashier;
      LinearLayout llCashier = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCashier == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_pay_types;
      LinearLayout llPayTypes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPayTypes == null) {
        break missingId;
      }

      id = R.id.title_cashier;
      TextView titleCashier = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCashier == null) {
        break missingId;
      }

      id = R.id.title_form;
      TextView titleForm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleForm == null) {
        break missingId;
      }

      id = R.id.title_pay_types;
      TextView titlePayTypes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlePayTypes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cashier;
      TextView tvCashier = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCashier == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_pay_types;
      TextView tvPayTypes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypes == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast fails if the passed view is not a
      // LinearLayout.
      return new ActivityOrderFilterBinding((LinearLayout) rootView, binding_filterDate,
          binding_filterState, binding_filterTime, binding_filterType, llCashier, llFrom,
          llPayTypes, titleCashier, titleForm, titlePayTypes, toolbar, tvCashier, tvConfirm, tvFrom,
          tvPayTypes, tvReset);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like id/filter_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
