/*
 * Binds a title layout whose views are inflated directly into a given parent. That parent then
 * serves as the binding's root, and bind looks up only the title text beneath it.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;

import java.util.Objects;

public final class CommonMergeDialogTitle2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  private CommonMergeDialogTitle2Binding(@NonNull View rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeDialogTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so the root handed to bind
    // is parent rather than a new view.
    inflater.inflate(R.layout.common_merge_dialog_title2, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonMergeDialogTitle2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // A missing title text jumps out with id still set to R.id.tv_title for the error message.
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonMergeDialogTitle2Binding(rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
