/*
 * Binds the common_item_key_button layout, whose FrameLayout root is itself exposed as flKey,
 * alongside btnKey and ivDelete found beneath it. inflate builds the tree and passes the root to
 * bind, which fills the fields or throws with the name of the first missing id.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class CommonItemKeyButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OPPOSansHeavyTextView btnKey;

  @NonNull
  public final FrameLayout flKey;

  @NonNull
  public final ImageView ivDelete;

  private CommonItemKeyButtonBinding(@NonNull FrameLayout rootView,
      @NonNull OPPOSansHeavyTextView btnKey, @NonNull FrameLayout flKey,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.btnKey = btnKey;
    this.flKey = flKey;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemKeyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemKeyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_key_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemKeyButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnKey;
      // findChildViewById takes its target type from the assignment, so a view with the btnKey id
      // but of another class fails with ClassCastException here rather than producing null.
      OPPOSansHeavyTextView btnKey = ViewBindings.findChildViewById(rootView, id);
      if (btnKey == null) {
        break missingId;
      }

      // flKey is the root itself. The child lookup does not return the root, so a cast is used
      // instead, and flKey and getRoot therefore refer to the same object. This step sets no id
      // and can never trigger the break.
      FrameLayout flKey = (FrameLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // If iv_delete is found, the binding is built with the root passed twice, once as rootView
      // and once as flKey.
      return new CommonItemKeyButtonBinding((FrameLayout) rootView, btnKey, flKey, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
