/*
 * Holds non-null references to the views of the inflated dialog_scanner_setting layout so callers
 * avoid repeated lookups. inflate inflates the layout and delegates to bind; bind finds the six
 * children by id in order and builds the instance only if all exist, otherwise it throws naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

/**
 * Binds the views of dialog_scanner_setting: the home and cashier scanner toggles, close and save.
 */
public final class DialogScannerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only view references are kept; the class holds no toggle state of its own.
   */
  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this private constructor, after checking that each view is present.
   */
  private DialogScannerSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCash, @NonNull ImageView ivClose, @NonNull ImageView ivHome, @NonNull LinearLayout llCash, @NonNull LinearLayout llHome, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivCash = ivCash;
    this.ivClose = ivClose;
    this.ivHome = ivHome;
    this.llCash = llCash;
    this.llHome = llHome;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScannerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScannerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false lets parent supply layout params without attaching; the root is added with
    // addView only for attachToParent true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scanner_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScannerSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view jumps out of this block with id naming it; e.g. without ll_home the tv_save
    // lookup never runs and ll_home is reported.
    missingId: {
      id = R.id.iv_cash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast fails if the layout root is not a LinearLayout.
      return new DialogScannerSettingBinding((LinearLayout) rootView, ivCash, ivClose, ivHome, llCash, llHome, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
