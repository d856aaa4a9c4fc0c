/*
 * Binds the setting_fragment_cloud_printer_scan layout, a ConstraintLayout root holding a
 * FrameLayout and a TextView. bind looks both children up by id once and stores them, so the
 * public fields can be read without further searching. It throws if either child is absent.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingFragmentCloudPrinterScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvTip;

  private SettingFragmentCloudPrinterScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.container = container;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentCloudPrinterScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentCloudPrinterScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is the layout's own root. parent only
    // informs layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_fragment_cloud_printer_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentCloudPrinterScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // container is checked before tvTip, so if both are missing the error names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so getRoot returns that same
      // ConstraintLayout.
      return new SettingFragmentCloudPrinterScanBinding((ConstraintLayout) rootView, container,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name of the missing id to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
