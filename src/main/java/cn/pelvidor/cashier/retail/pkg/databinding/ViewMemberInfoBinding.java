/*
 * Keeps direct references to the views of the view_member_info layout: three ImageView, two
 * LinearLayout and one TextView, all reached by id below a ConstraintLayout root. Both inflate
 * overloads inflate that layout and pass the new root to bind. bind checks each id in order and
 * throws a NullPointerException naming the first view it cannot find; otherwise it builds the
 * immutable instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ViewMemberInfoBinding implements ViewBinding {
  /**
   * Unlike the views listed below it, the root is not exposed as a public field; it is reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMemberIcon;

  @NonNull
  public final ImageView ivMemberLevelIcon;

  @NonNull
  public final LinearLayout llMemberContentLayout;

  @NonNull
  public final LinearLayout llMemberLayout;

  @NonNull
  public final TextView tvMemberInfo;

  /**
   * Called only from bind, after every lookup has returned non-null; the views must be passed in
   * field order.
   */
  private ViewMemberInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMemberIcon, @NonNull ImageView ivMemberLevelIcon,
      @NonNull LinearLayout llMemberContentLayout, @NonNull LinearLayout llMemberLayout,
      @NonNull TextView tvMemberInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMemberIcon = ivMemberIcon;
    this.ivMemberLevelIcon = ivMemberLevelIcon;
    this.llMemberContentLayout = llMemberContentLayout;
    this.llMemberLayout = llMemberLayout;
    this.tvMemberInfo = tvMemberInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView rather than the inflater's own attach flag, so a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ViewMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only when the instance is constructed, after all six
   * lookups, so a root of another type passes every lookup and then throws ClassCastException.
   */
  @NonNull
  public static ViewMemberInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Setting id before each lookup means that a break leaves id at the failing view; if only
      // iv_close is missing, the error names iv_close and no other lookup runs.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_member_icon;
      ImageView ivMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIcon == null) {
        break missingId;
      }

      id = R.id.iv_member_level_icon;
      ImageView ivMemberLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevelIcon == null) {
        break missingId;
      }

      id = R.id.ll_member_content_layout;
      LinearLayout llMemberContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMemberContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_member_layout;
      LinearLayout llMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMemberLayout == null) {
        break missingId;
      }

      id = R.id.tv_member_info;
      TextView tvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberInfo == null) {
        break missingId;
      }

      // Reached only when all six views have been found; the root itself is not looked up and
      // becomes the private root field.
      return new ViewMemberInfoBinding((ConstraintLayout) rootView, ivClose, ivMemberIcon,
          ivMemberLevelIcon, llMemberContentLayout, llMemberLayout, tvMemberInfo);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
