/*
 * Binds the setting_fragment_ethernet_printer_guide layout, which has seven children under a
 * ConstraintLayout root: four EditTexts, an ImageView and two TextViews. inflate builds the tree
 * and hands its root to bind. bind resolves the seven ids one after another, storing each found
 * view so the public fields are ready as soon as an instance exists. No instance is made unless
 * every child is present, so holders of this binding can use all fields without null checks.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingFragmentEthernetPrinterGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etAddress3;

  @NonNull
  public final EditText etIpSuffix;

  @NonNull
  public final ImageView ivGradientBg;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvNext;

  private SettingFragmentEthernetPrinterGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAddress1, @NonNull EditText etAddress2, @NonNull EditText etAddress3,
      @NonNull EditText etIpSuffix, @NonNull ImageView ivGradientBg,
      @NonNull TextView tvGuideTitle, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etAddress3 = etAddress3;
    this.etIpSuffix = etIpSuffix;
    this.ivGradientBg = ivGradientBg;
    this.tvGuideTitle = tvGuideTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentEthernetPrinterGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root stays detached and gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentEthernetPrinterGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the view is added by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_fragment_ethernet_printer_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentEthernetPrinterGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from etAddress1 to tvNext. id always holds the id being searched,
    // so a break reports exactly that view.
    missingId: {
      id = R.id.etAddress1;
      EditText etAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.etAddress2;
      EditText etAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.etAddress3;
      EditText etAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress3 == null) {
        break missingId;
      }

      // If this lookup fails after the three address fields were found, id equals R.id.etIpSuffix
      // and the remaining three lookups are skipped.
      id = R.id.etIpSuffix;
      EditText etIpSuffix = ViewBindings.findChildViewById(rootView, id);
      if (etIpSuffix == null) {
        break missingId;
      }

      id = R.id.ivGradientBg;
      ImageView ivGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGradientBg == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast comes last.
      return new SettingFragmentEthernetPrinterGuideBinding((ConstraintLayout) rootView, etAddress1,
          etAddress2, etAddress3, etIpSuffix, ivGradientBg, tvGuideTitle, tvNext);
    }
    // Only a break reaches here; the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
