/*
 * Binds the setting_layout_base_dialog layout: a ConstraintLayout root holding a close ImageView,
 * a RecyclerView and a title TextView. Both inflate overloads end in bind. bind looks up the three
 * views in that order, throws naming the first id it cannot find, and otherwise builds the
 * binding.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingLayoutBaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so when several views are missing, the exception names this one.
   */
  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * Only the view is held here. This class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvAttribute;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so only bind creates instances, and only after all three views were found, which
   * makes every field non-null.
   */
  private SettingLayoutBaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull RecyclerView rvAttribute,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.rvAttribute = rvAttribute;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.setting_layout_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutBaseDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id holding that view's id. For example, a
    // missing rvAttribute with ivCloseDialog present leaves R.id.rvAttribute in id, and
    // tvDialogTitle is never checked.
    missingId: {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvAttribute;
      RecyclerView rvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (rvAttribute == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, and this cast is
      // checked only after all three lookups pass.
      return new SettingLayoutBaseDialogBinding((ConstraintLayout) rootView, ivCloseDialog, rvAttribute,
          tvDialogTitle);
    }
    // Converts the failing id to its resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
