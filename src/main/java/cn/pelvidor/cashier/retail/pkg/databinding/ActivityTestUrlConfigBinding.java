/*
 * Binds the activity_test_url_config layout to typed fields: eleven EditText fields, an included
 * top-title layout wrapped in its own binding, a bottom LinearLayout, a switch and two text views.
 * inflate hands the inflated ConstraintLayout root to bind. bind finds the views in a fixed order,
 * wraps the include through CommonLayoutTopTitleBinding.bind, and throws a NullPointerException
 * naming the first id it cannot find. Every field is final and non-null once construction
 * succeeds.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;

import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityTestUrlConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBaseUrl;

  @NonNull
  public final EditText etCoreUrl;

  @NonNull
  public final EditText etCrmUrl;

  @NonNull
  public final EditText etFcUrl;

  @NonNull
  public final EditText etLoginUrl;

  @NonNull
  public final EditText etMarketUrl;

  @NonNull
  public final EditText etNewBaseUrl;

  @NonNull
  public final EditText etOrderUrl;

  @NonNull
  public final EditText etOssUrl;

  @NonNull
  public final EditText etPayUrl;

  @NonNull
  public final EditText etWebUrl;

  /**
   * Nested binding for the included title layout; widgets inside it are reached through this
   * object.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as the switch library's SwitchButton, so a different view class under this id fails with
   * a ClassCastException during bind.
   */
  @NonNull
  public final SwitchButton sbKeySecret;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Parameter order must match the constructor call at the end of bind; the eleven EditText
   * arguments are easy to transpose, since they share one type and the compiler would not catch a
   * swap.
   */
  private ActivityTestUrlConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBaseUrl, @NonNull EditText etCoreUrl, @NonNull EditText etCrmUrl,
      @NonNull EditText etFcUrl, @NonNull EditText etLoginUrl, @NonNull EditText etMarketUrl,
      @NonNull EditText etNewBaseUrl, @NonNull EditText etOrderUrl, @NonNull EditText etOssUrl,
      @NonNull EditText etPayUrl, @NonNull EditText etWebUrl,
      @NonNull CommonLayoutTopTitleBinding includeTitle, @NonNull LinearLayout llBottom,
      @NonNull SwitchButton sbKeySecret, @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etBaseUrl = etBaseUrl;
    this.etCoreUrl = etCoreUrl;
    this.etCrmUrl = etCrmUrl;
    this.etFcUrl = etFcUrl;
    this.etLoginUrl = etLoginUrl;
    this.etMarketUrl = etMarketUrl;
    this.etNewBaseUrl = etNewBaseUrl;
    this.etOrderUrl = etOrderUrl;
    this.etOssUrl = etOssUrl;
    this.etPayUrl = etPayUrl;
    this.etWebUrl = etWebUrl;
    this.includeTitle = includeTitle;
    this.llBottom = llBottom;
    this.sbKeySecret = sbKeySecret;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestUrlConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestUrlConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_url_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestUrlConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      // The eleven EditText lookups come first, so a missing input field is reported before any
      // problem with the title, bottom bar or buttons.
      id = R.id.et_base_url;
      EditText etBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (etBaseUrl == null) {
        break missingId;
      }

      id = R.id.et_core_url;
      EditText etCoreUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCoreUrl == null) {
        break missingId;
      }

      id = R.id.et_crm_url;
      EditText etCrmUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCrmUrl == null) {
        break missingId;
      }

      id = R.id.et_fc_url;
      EditText etFcUrl = ViewBindings.findChildViewById(rootView, id);
      if (etFcUrl == null) {
        break missingId;
      }

      id = R.id.et_login_url;
      EditText etLoginUrl = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUrl == null) {
        break missingId;
      }

      id = R.id.et_market_url;
      EditText etMarketUrl = ViewBindings.findChildViewById(rootView, id);
      if (etMarketUrl == null) {
        break missingId;
      }

      id = R.id.et_new_base_url;
      EditText etNewBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (etNewBaseUrl == null) {
        break missingId;
      }

      id = R.id.et_order_url;
      EditText etOrderUrl = ViewBindings.findChildViewById(rootView, id);
      if (etOrderUrl == null) {
        break missingId;
      }

      id = R.id.et_oss_url;
      EditText etOssUrl = ViewBindings.findChildViewById(rootView, id);
      if (etOssUrl == null) {
        break missingId;
      }

      id = R.id.et_pay_url;
      EditText etPayUrl = ViewBindings.findChildViewById(rootView, id);
      if (etPayUrl == null) {
        break missingId;
      }

      id = R.id.et_web_url;
      EditText etWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (etWebUrl == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View because its type depends on the included layout, which the nested
      // bind then checks.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind throws for views missing inside the included layout, before ll_bottom and
      // the later ids are looked up.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // This id is camel case, unlike its neighbours, so it must be referenced as R.id.sbKeySecret
      // exactly.
      id = R.id.sbKeySecret;
      SwitchButton sbKeySecret = ViewBindings.findChildViewById(rootView, id);
      if (sbKeySecret == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout.
      return new ActivityTestUrlConfigBinding((ConstraintLayout) rootView, etBaseUrl, etCoreUrl,
          etCrmUrl, etFcUrl, etLoginUrl, etMarketUrl, etNewBaseUrl, etOrderUrl, etOssUrl, etPayUrl,
          etWebUrl, binding_includeTitle, llBottom, sbKeySecret, tvConfirm, tvReset);
    }
    // If only tv_reset is missing, id still equals R.id.tv_reset here and the message ends in
    // id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
