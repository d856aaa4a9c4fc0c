/*
 * Binds the setting_activity_edit_printer layout: a ConstraintLayout root containing an included
 * top-title section and a FragmentContainerView. Both inflate overloads end in bind. bind finds
 * the title by the id includeTitle, wraps it in CommonLayoutTopTitleBinding, then finds
 * nav_host_fragment_printer_edit, and builds the binding only if both lookups succeed. A failed
 * lookup leaves its id in the local variable and leads to a NullPointerException carrying that
 * id's resource name.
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

public final class SettingActivityEditPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final FragmentContainerView navHostFragmentPrinterEdit;

  private SettingActivityEditPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLayoutTopTitleBinding includeTitle,
      @NonNull FragmentContainerView navHostFragmentPrinterEdit) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.navHostFragmentPrinterEdit = navHostFragmentPrinterEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityEditPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityEditPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters during inflation. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.setting_activity_edit_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityEditPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is includeTitle, not the include_title used by the add-printer binding, so the
      // layout must declare exactly this name.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates before the container lookup runs.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.nav_host_fragment_printer_edit;
      FragmentContainerView navHostFragmentPrinterEdit = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentPrinterEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SettingActivityEditPrinterBinding((ConstraintLayout) rootView,
          binding_includeTitle, navHostFragmentPrinterEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
