/*
 * Binds the views of a layout that is inflated straight into a caller's parent, so the parent
 * itself serves as the root. inflate adds the layout's views to parent and then hands parent to
 * bind. bind fetches six required children in turn and fails on the first one that is absent. The
 * public fields then give typed access to the group, the two images, the printer list and the two
 * text views.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

import java.util.Objects;

public final class SettingLayoutSearchBluetoothPrinterResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivTopGradient;

  @NonNull
  public final RecyclerView rvPrinter;

  @NonNull
  public final TextView tvPrinterCount;

  @NonNull
  public final TextView tvSearching;

  private SettingLayoutSearchBluetoothPrinterResultBinding(@NonNull View rootView,
      @NonNull Group groupResult, @NonNull ImageView ivBottomBg, @NonNull ImageView ivTopGradient,
      @NonNull RecyclerView rvPrinter, @NonNull TextView tvPrinterCount,
      @NonNull TextView tvSearching) {
    this.rootView = rootView;
    this.groupResult = groupResult;
    this.ivBottomBg = ivBottomBg;
    this.ivTopGradient = ivTopGradient;
    this.rvPrinter = rvPrinter;
    this.tvPrinterCount = tvPrinterCount;
    this.tvSearching = tvSearching;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutSearchBluetoothPrinterResultBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so each call adds the views to
    // parent, and inflating twice into one parent adds a second set.
    inflater.inflate(R.layout.setting_layout_search_bluetooth_printer_result, parent);
    // Binding parent rather than an inflated root makes getRoot return the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static SettingLayoutSearchBluetoothPrinterResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.groupResult;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      // Example: if groupResult is found but ivBottomBg is not, id is left as R.id.ivBottomBg when
      // the block exits, and the error names ivBottomBg.
      id = R.id.ivBottomBg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivTopGradient;
      ImageView ivTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGradient == null) {
        break missingId;
      }

      id = R.id.rvPrinter;
      RecyclerView rvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinter == null) {
        break missingId;
      }

      id = R.id.tvPrinterCount;
      TextView tvPrinterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterCount == null) {
        break missingId;
      }

      id = R.id.tvSearching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      return new SettingLayoutSearchBluetoothPrinterResultBinding(rootView, groupResult, ivBottomBg,
          ivTopGradient, rvPrinter, tvPrinterCount, tvSearching);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
