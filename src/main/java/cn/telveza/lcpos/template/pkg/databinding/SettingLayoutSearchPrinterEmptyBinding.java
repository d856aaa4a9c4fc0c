/*
 * Binds a layout rooted in a LinearLayout with two required children, llAdd and llSearchAgain. The
 * no-parent inflate delegates to the three-argument one, which inflates, optionally attaches, and
 * passes the new root to bind for the child checks.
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

public final class SettingLayoutSearchPrinterEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llSearchAgain;

  private SettingLayoutSearchPrinterEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llSearchAgain) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llSearchAgain = llSearchAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutSearchPrinterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout parameters are not applied, since the inflater
    // has no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutSearchPrinterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the layout root
    // even when attaching is requested.
    View root = inflater.inflate(R.layout.setting_layout_search_printer_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutSearchPrinterEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Example: if llAdd is missing, the block exits here with id set to R.id.llAdd, and
      // llSearchAgain is never looked up.
      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llSearchAgain;
      LinearLayout llSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAgain == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new SettingLayoutSearchPrinterEmptyBinding((LinearLayout) rootView, llAdd,
          llSearchAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
