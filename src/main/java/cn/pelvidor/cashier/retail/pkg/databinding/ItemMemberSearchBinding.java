/*
 * Binds the item_member_search layout: either inflate method builds the view tree and passes it to
 * bind, which finds the level view and the nickname/phone text and stores them in final fields.
 * The root LinearLayout is returned by getRoot() and is also stored as llRoot, so both always
 * refer to the same view. bind can also wrap a view tree inflated elsewhere, provided that tree
 * has the same root type and child ids.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.member.view.NewMemberLevelView;

public final class ItemMemberSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind gets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NewMemberLevelView memberLevelView;

  @NonNull
  public final TextView tvNickNameAndPhone;

  private ItemMemberSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull NewMemberLevelView memberLevelView, @NonNull TextView tvNickNameAndPhone) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.memberLevelView = memberLevelView;
    this.tvNickNameAndPhone = tvNickNameAndPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is done
    // separately below. Because of that, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error below.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.member_level_view;
      NewMemberLevelView memberLevelView = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelView == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_and_phone;
      TextView tvNickNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameAndPhone == null) {
        break missingId;
      }

      return new ItemMemberSearchBinding((LinearLayout) rootView, llRoot, memberLevelView,
          tvNickNameAndPhone);
    }
    // getResourceName turns the id of the first missing view into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
