/*
 * Binds the setting_fragment_bluetooth_printer_search layout, whose ConstraintLayout root holds an
 * included empty-state layout and a LinearLayout. The included part is exposed as its own
 * SettingLayoutSearchBluetoothPrinterEmptyBinding, so its children are reached through that nested
 * binding. Both inflate overloads end in bind, which resolves both entries once and throws on the
 * first missing id.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingFragmentBluetoothPrinterSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingLayoutSearchBluetoothPrinterEmptyBinding layoutSearchBluetoothPrinterEmpty;

  @NonNull
  public final LinearLayout llRefresh;

  private SettingFragmentBluetoothPrinterSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingLayoutSearchBluetoothPrinterEmptyBinding layoutSearchBluetoothPrinterEmpty,
      @NonNull LinearLayout llRefresh) {
    this.rootView = rootView;
    this.layoutSearchBluetoothPrinterEmpty = layoutSearchBluetoothPrinterEmpty;
    this.llRefresh = llRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentBluetoothPrinterSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBluetoothPrinterSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result. If attachToParent is true, parent
    // must be non-null, since the view is then added here.
    View root = inflater.inflate(R.layout.setting_fragment_bluetooth_printer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBluetoothPrinterSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.layout_search_bluetooth_printer_empty;
      View layoutSearchBluetoothPrinterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBluetoothPrinterEmpty == null) {
        break missingId;
      }
      // The nested binding is built before llRefresh is looked up. Any failure inside that bind is
      // not caught here, so it surfaces instead of the missing-id error below.
      SettingLayoutSearchBluetoothPrinterEmptyBinding binding_layoutSearchBluetoothPrinterEmpty = SettingLayoutSearchBluetoothPrinterEmptyBinding.bind(layoutSearchBluetoothPrinterEmpty);

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // still passes the child checks first.
      return new SettingFragmentBluetoothPrinterSearchBinding((ConstraintLayout) rootView,
          binding_layoutSearchBluetoothPrinterEmpty, llRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
