/*
 * Binds the guide image and guide text of the promotion modify guide layout, whose root is a
 * LinearLayout. The no-parent inflate delegates to the full form, which inflates detached, adds
 * the root to parent only when asked, and binds that root. bind resolves the image before the text
 * and throws an error naming the first id it cannot find.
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

public final class LayoutPromotionModifyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuideArrow;

  @NonNull
  public final TextView tvGuide;

  private LayoutPromotionModifyGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuideArrow, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.ivGuideArrow = ivGuideArrow;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionModifyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionModifyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null because addView is called on it.
    // Otherwise a null parent is accepted.
    View root = inflater.inflate(R.layout.layout_promotion_modify_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionModifyGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guide_arrow;
      ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The cast is reached only when both children exist. A root of another type would throw
      // ClassCastException rather than the missing-view error.
      return new LayoutPromotionModifyGuideBinding((LinearLayout) rootView, ivGuideArrow, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
