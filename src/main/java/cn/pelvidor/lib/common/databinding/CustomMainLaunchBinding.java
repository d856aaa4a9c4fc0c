/*
 * Wraps the launch layout, whose FrameLayout root is the only view it exposes. inflate builds it
 * detached and adds it to a parent only if asked. bind checks and casts the root without looking
 * up any children.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvidor.lib.common.R;

public final class CustomMainLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomMainLaunchBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMainLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMainLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_main_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMainLaunchBinding bind(@NonNull View rootView) {
    // With no child IDs to search there is no missing-ID path, so the only check is that a root
    // was given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new CustomMainLaunchBinding((FrameLayout) rootView);
  }
}
