/*
 * Binds the setting_activity_add_printer layout, whose ConstraintLayout root holds an included
 * top-title section and a FragmentContainerView. inflate creates and optionally attaches the root,
 * then defers to bind. bind resolves the title first, wraps it in CommonLayoutTopTitleBinding, and
 * then resolves the fragment container. Only when both are found is the immutable binding built;
 * otherwise the method throws a NullPointerException naming the missing id.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;

public final class SettingActivityAddPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final FragmentContainerView navHostFragmentPrinterAdd;

  private SettingActivityAddPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLayoutTopTitleBinding includeTitle,
      @NonNull FragmentContainerView navHostFragmentPrinterAdd) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.navHostFragmentPrinterAdd = navHostFragmentPrinterAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added to parent
    // afterwards, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.setting_activity_add_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityAddPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built before the container lookup, so any exception from it surfaces
      // ahead of the check on nav_host_fragment_printer_add.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.nav_host_fragment_printer_add;
      FragmentContainerView navHostFragmentPrinterAdd = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentPrinterAdd == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else ClassCastException.
      return new SettingActivityAddPrinterBinding((ConstraintLayout) rootView,
          binding_includeTitle, navHostFragmentPrinterAdd);
    }
    // id still holds whichever lookup broke out of the block, and getResourceName turns it into
    // its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
