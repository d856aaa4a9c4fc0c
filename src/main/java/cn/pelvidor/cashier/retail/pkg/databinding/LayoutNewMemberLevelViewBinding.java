/*
 * Holds typed references to the member-level icon and text inside a ConstraintLayout root. The
 * one-argument inflate delegates with no parent and no attaching. The three-argument form inflates
 * detached, adds the root to parent only when asked, and hands the root to bind. bind resolves the
 * icon first, then the text, and builds the binding only when both are present.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class LayoutNewMemberLevelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberLevelIcon;

  @NonNull
  public final TextView tvMemberLevelText;

  private LayoutNewMemberLevelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberLevelIcon, @NonNull TextView tvMemberLevelText) {
    this.rootView = rootView;
    this.ivMemberLevelIcon = ivMemberLevelIcon;
    this.tvMemberLevelText = tvMemberLevelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewMemberLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewMemberLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root for that
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_new_member_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewMemberLevelViewBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the block is left with id still set to that lookup,
    // and the error below reports it.
    missingId: {
      id = R.id.iv_member_level_icon;
      ImageView ivMemberLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_member_level_text;
      TextView tvMemberLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevelText == null) {
        break missingId;
      }

      return new LayoutNewMemberLevelViewBinding((ConstraintLayout) rootView, ivMemberLevelIcon,
          tvMemberLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
