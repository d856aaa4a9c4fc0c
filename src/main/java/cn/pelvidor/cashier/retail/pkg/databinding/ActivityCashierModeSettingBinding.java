/*
 * Binds the activity_cashier_mode_setting layout, whose root is a LinearLayout, to six required
 * children: an ImageView, a LinearLayout, a CommonToolBar, an AppCompatButton and two TextViews.
 * inflate creates the root and forwards it to bind. bind looks the children up in a fixed order
 * and either builds the instance through the private constructor or throws, naming the first id it
 * did not find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class ActivityCashierModeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final TextView tvDianxuan;

  @NonNull
  public final TextView tvSaoma;

  private ActivityCashierModeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStyle, @NonNull LinearLayout llTop, @NonNull CommonToolBar toolbar,
      @NonNull AppCompatButton tvConfirm, @NonNull TextView tvDianxuan,
      @NonNull TextView tvSaoma) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
    this.llTop = llTop;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvDianxuan = tvDianxuan;
    this.tvSaoma = tvSaoma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only shapes the layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cashier_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierModeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_style;
      // A missing ImageView stops bind at this point, before any later child is searched.
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // ActivityChoosePromotionBinding uses this same R.id.toolbar; each binding resolves it only
      // within its own root.
      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dianxuan;
      TextView tvDianxuan = ViewBindings.findChildViewById(rootView, id);
      if (tvDianxuan == null) {
        break missingId;
      }

      id = R.id.tv_saoma;
      TextView tvSaoma = ViewBindings.findChildViewById(rootView, id);
      if (tvSaoma == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to LinearLayout, the type getRoot returns.
      return new ActivityCashierModeSettingBinding((LinearLayout) rootView, ivStyle, llTop, toolbar,
          tvConfirm, tvDianxuan, tvSaoma);
    }
    // If tv_saoma alone is absent, the five earlier checks pass and id still holds R.id.tv_saoma,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
