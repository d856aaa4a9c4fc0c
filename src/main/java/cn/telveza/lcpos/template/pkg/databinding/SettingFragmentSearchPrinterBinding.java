/*
 * Binds the setting_fragment_search_printer layout, whose root is a ConstraintLayout with no child
 * views held. The inflate overloads end in bind, and bind only checks that the root is non-null
 * and casts it.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingFragmentSearchPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the root, so getRoot is the only view this binding gives access to.
   */
  private SettingFragmentSearchPrinterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentSearchPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentSearchPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, with parent passed only so layout params can be resolved. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.setting_fragment_search_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentSearchPrinterBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null argument at run time, so this check makes a null root fail
    // with a named exception instead of passing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ConstraintLayout.
    return new SettingFragmentSearchPrinterBinding((ConstraintLayout) rootView);
  }
}
