/*
 * Binds a layout that inflate adds directly into a required parent, then binds that parent so it
 * becomes the root. bind looks up the group, the manual-add container and two text views in turn.
 * It throws on the first absent ID and otherwise returns a binding that exposes all four.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

import java.util.Objects;

public final class SettingLayoutSearchPrinterStartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group groupStart;

  @NonNull
  public final LinearLayout llManualAdd;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final TextView tvSearchingHint;

  private SettingLayoutSearchPrinterStartBinding(@NonNull View rootView,
      @NonNull Group groupStart, @NonNull LinearLayout llManualAdd, @NonNull TextView tvSearching,
      @NonNull TextView tvSearchingHint) {
    this.rootView = rootView;
    this.groupStart = groupStart;
    this.llManualAdd = llManualAdd;
    this.tvSearching = tvSearching;
    this.tvSearchingHint = tvSearchingHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutSearchPrinterStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so each call adds another copy of the
    // layout's views to parent.
    inflater.inflate(R.layout.setting_layout_search_printer_start, parent);
    // getRoot therefore returns the caller's container, not a view created by the inflater.
    return bind(parent);
  }

  @NonNull
  public static SettingLayoutSearchPrinterStartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Example: with groupStart present but llManualAdd absent, the block exits with id equal to
      // R.id.llManualAdd and the exception names that ID.
      id = R.id.groupStart;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.llManualAdd;
      LinearLayout llManualAdd = ViewBindings.findChildViewById(rootView, id);
      if (llManualAdd == null) {
        break missingId;
      }

      id = R.id.tvSearching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      id = R.id.tvSearchingHint;
      TextView tvSearchingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchingHint == null) {
        break missingId;
      }

      return new SettingLayoutSearchPrinterStartBinding(rootView, groupStart, llManualAdd,
          tvSearching, tvSearchingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
