/*
 * Binds the views of a layout that inflate places directly into a required parent, so the parent
 * becomes the binding's root. bind then looks up six children in a fixed order, from the container
 * clStart to the two text views. It returns the binding only when every one is found; otherwise it
 * throws, naming the first absent ID. Callers then read the views through the public fields.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

import com.ruffian.library.widget.RTextView;

import java.util.Objects;

public final class SettingLayoutSearchBluetoothPrinterStartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ImageView ivPos;

  @NonNull
  public final ImageView ivSearchRipple;

  @NonNull
  public final RTextView rtvBgText;

  @NonNull
  public final TextView tvCheckTip;

  @NonNull
  public final TextView tvSearchNeighboring;

  private SettingLayoutSearchBluetoothPrinterStartBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clStart, @NonNull ImageView ivPos,
      @NonNull ImageView ivSearchRipple, @NonNull RTextView rtvBgText,
      @NonNull TextView tvCheckTip, @NonNull TextView tvSearchNeighboring) {
    this.rootView = rootView;
    this.clStart = clStart;
    this.ivPos = ivPos;
    this.ivSearchRipple = ivSearchRipple;
    this.rtvBgText = rtvBgText;
    this.tvCheckTip = tvCheckTip;
    this.tvSearchNeighboring = tvSearchNeighboring;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutSearchBluetoothPrinterStartBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, because the views are added to
    // parent and parent is what gets bound.
    Objects.requireNonNull(parent, "parent");
    // Adds the layout's views to parent on every call, so calling this again on the same parent
    // adds another set of them.
    inflater.inflate(R.layout.setting_layout_search_bluetooth_printer_start, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingLayoutSearchBluetoothPrinterStartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.clStart;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.ivPos;
      ImageView ivPos = ViewBindings.findChildViewById(rootView, id);
      if (ivPos == null) {
        break missingId;
      }

      // The resource ID is iv_search_ripple while the field is ivSearchRipple, so a failure here
      // reports iv_search_ripple in the message.
      id = R.id.iv_search_ripple;
      ImageView ivSearchRipple = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRipple == null) {
        break missingId;
      }

      id = R.id.rtvBgText;
      // If the view under this ID is of another type, the assignment to RTextView throws
      // ClassCastException.
      RTextView rtvBgText = ViewBindings.findChildViewById(rootView, id);
      if (rtvBgText == null) {
        break missingId;
      }

      id = R.id.tvCheckTip;
      TextView tvCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTip == null) {
        break missingId;
      }

      id = R.id.tvSearchNeighboring;
      TextView tvSearchNeighboring = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNeighboring == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any view type may serve as the root here.
      return new SettingLayoutSearchBluetoothPrinterStartBinding(rootView, clStart, ivPos,
          ivSearchRipple, rtvBgText, tvCheckTip, tvSearchNeighboring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
