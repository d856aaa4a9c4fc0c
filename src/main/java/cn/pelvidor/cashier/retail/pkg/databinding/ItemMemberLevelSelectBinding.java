/*
 * Inflates and binds the item_member_level_select layout, whose LinearLayout root is exposed both
 * through getRoot and as llRoot. Both inflate overloads end in bind. bind finds three children by
 * id in a fixed order and throws NullPointerException naming the first id it cannot find. The root
 * itself is taken by cast between the second and third lookups.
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

public final class ItemMemberLevelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This is the same object as rootView, assigned by cast in bind and not by an id search.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvLevelName;

  private ItemMemberLevelSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLevelIcon, @NonNull ImageView ivSelect, @NonNull LinearLayout llRoot,
      @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.ivSelect = ivSelect;
    this.llRoot = llRoot;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used for layout params; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_level_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLevelSelectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the exception.
    int id;
    // Any missing child breaks to the throw after this block, with id holding that child's id.
    missingId: {
      id = R.id.iv_level_icon;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view matches.
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      // Checked only after iv_level_icon was found, so if both are missing the message names
      // iv_level_icon.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast here, not searched for. A root that is not a LinearLayout fails with
      // ClassCastException before tv_level_name is looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same object.
      return new ItemMemberLevelSelectBinding((LinearLayout) rootView, ivLevelIcon, ivSelect, llRoot,
          tvLevelName);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
