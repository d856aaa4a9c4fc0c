/*
 * Binds the item_shift_sub_item layout, whose root is a LinearLayout exposed as llContainer, with
 * two ImageViews, a second LinearLayout found under the id ll_root, and three TextViews. bind
 * resolves six children by id and one by casting the root, then builds the binding; a missing
 * child stops it with a NullPointerException naming that id.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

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

import cn.pelvidor.cashier.retail.pkg.R;

public final class ItemShiftSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHelp;

  /**
   * llContainer and rootView refer to the same root view, while llRoot is a separate child found
   * by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tagBadge;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLabel;

  private ItemShiftSubItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivHelp, @NonNull LinearLayout llContainer, @NonNull LinearLayout llRoot,
      @NonNull TextView tagBadge, @NonNull TextView tvAmount, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHelp = ivHelp;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
    this.tagBadge = tagBadge;
    this.tvAmount = tvAmount;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it set layout parameters without adding the
    // view; the addView below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shift_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftSubItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // The root cast needs no lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, after the two image lookups have passed.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_root;
      // findChildViewById only searches below the root, so an ll_root id placed on the root itself
      // would not be found and would be reported as missing.
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tag_badge;
      TextView tagBadge = ViewBindings.findChildViewById(rootView, id);
      if (tagBadge == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemShiftSubItemBinding((LinearLayout) rootView, ivArrow, ivHelp, llContainer,
          llRoot, tagBadge, tvAmount, tvLabel);
    }
    // The message names whichever id was assigned last before the break, e.g. tag_badge when both
    // image views and ll_root were found but tag_badge was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
