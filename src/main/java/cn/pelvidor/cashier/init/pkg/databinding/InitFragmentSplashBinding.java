/*
 * Wraps the root of the init_fragment_splash layout, which exposes no child views. The inflate
 * methods inflate the layout and pass its root to bind, which only checks and casts that root.
 */
package cn.pelvidor.cashier.init.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.pelvidor.cashier.init.pkg.R;

public final class InitFragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private InitFragmentSplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.init_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitFragmentSplashBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check a null root would slip through
    // and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so any ConstraintLayout root binds; any other view type makes the
    // cast throw ClassCastException.
    return new InitFragmentSplashBinding((ConstraintLayout) rootView);
  }
}
