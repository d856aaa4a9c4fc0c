/*
 * Binds the activity_test layout, a FrameLayout root holding a keyboard edit text and a keypad
 * view, to two final fields. Both inflate overloads end in bind, which needs both ids and throws a
 * NullPointerException naming the first one missing.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.keyboard.CommonKeypadView;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KeyBoardEditText input;

  @NonNull
  public final CommonKeypadView key;

  private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull KeyBoardEditText input,
      @NonNull CommonKeypadView key) {
    this.rootView = rootView;
    this.input = input;
    this.key = key;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws before bind runs.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      // input is checked before key, so if both are missing the message names input.
      id = R.id.input;
      KeyBoardEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.key;
      CommonKeypadView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a FrameLayout.
      return new ActivityTestBinding((FrameLayout) rootView, input, key);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
