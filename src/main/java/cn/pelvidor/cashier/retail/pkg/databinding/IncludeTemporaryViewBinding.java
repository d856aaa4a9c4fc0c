/*
 * Binds the include_temporary_view layout, whose only bound view is its LinearLayout root, so bind
 * does no ID lookup and has no missing-view case. Other bindings call bind on an included view of
 * this layout.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvidor.cashier.retail.pkg.R;

public final class IncludeTemporaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTemp;

  private IncludeTemporaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTemp) {
    this.rootView = rootView;
    this.llTemp = llTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTemporaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTemporaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_temporary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTemporaryViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass the casts below and
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llTemp is the root itself; a root of any other class fails this cast with
    // ClassCastException.
    LinearLayout llTemp = (LinearLayout) rootView;

    return new IncludeTemporaryViewBinding((LinearLayout) rootView, llTemp);
  }
}
