/*
 * Binds the toast layout, a LinearLayout root with an image and a text view. inflate produces the
 * tree detached from any parent unless attachToParent is set. bind then checks both children in
 * order and wraps them together with the cast root.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;

public final class CommonToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLl;

  @NonNull
  public final TextView toastText;

  private CommonToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLl,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.ivLl = ivLl;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated root is returned even when parent is given;
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.common_toast, parent, false);
    // The one-argument overload always passes a null parent with false, so it never reaches
    // addView. Callers of this overload must pair true with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ll;
      ImageView ivLl = ViewBindings.findChildViewById(rootView, id);
      if (ivLl == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new CommonToastBinding((LinearLayout) rootView, ivLl, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
