/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its required child
 * llSearchAgain as a public field. Both inflate overloads end in bind, which checks that the child
 * exists before building the instance.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingLayoutSearchBluetoothPrinterEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchAgain;

  private SettingLayoutSearchBluetoothPrinterEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchAgain) {
    this.rootView = rootView;
    this.llSearchAgain = llSearchAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutSearchBluetoothPrinterEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutSearchBluetoothPrinterEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and attaching
    // happens below, so the same root is bound either way.
    View root = inflater.inflate(R.layout.setting_layout_search_bluetooth_printer_empty, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutSearchBluetoothPrinterEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.llSearchAgain;
      LinearLayout llSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAgain == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new SettingLayoutSearchBluetoothPrinterEmptyBinding((LinearLayout) rootView,
          llSearchAgain);
    }
    // id still holds the ID of the lookup that failed, so the message names that view in the form
    // package:id/llSearchAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
