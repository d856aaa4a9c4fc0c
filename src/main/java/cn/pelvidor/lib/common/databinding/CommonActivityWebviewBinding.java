/*
 * Inflates or wraps the common_activity_webview layout and exposes its ConstraintLayout root, one
 * ConstraintLayout child and an included title layout as typed final fields. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. As a result,
 * every instance holds views that were each found under one root. The included title is not kept
 * as a raw view but handed to CommonLayoutTopTitleBinding.bind, so this binding nests a second
 * binding object.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;

public final class CommonActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWebContainer;

  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  private CommonActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWebContainer,
      @NonNull CommonLayoutTopTitleBinding includeTitle) {
    this.rootView = rootView;
    this.clWebContainer = clWebContainer;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the addView call below. With attachToParent true, a null parent makes
    // that call throw NullPointerException.
    View root = inflater.inflate(R.layout.common_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clWebContainer;
      ConstraintLayout clWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (clWebContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      // The cast fixes the root to ConstraintLayout; a root of any other type fails here with
      // ClassCastException, even after every child lookup has passed.
      return new CommonActivityWebviewBinding((ConstraintLayout) rootView, clWebContainer,
          binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
