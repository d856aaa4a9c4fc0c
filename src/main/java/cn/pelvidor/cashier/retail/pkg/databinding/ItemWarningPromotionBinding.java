/*
 * Binds the item_warning_promotion layout, a LinearLayout top view holding two TextViews found by
 * ID. Both inflate overloads end in bind, which throws a NullPointerException naming the first ID
 * it cannot find, so a returned instance always has both fields set.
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

public final class ItemWarningPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemPromotionName;

  @NonNull
  public final TextView tvItemPromotionType;

  private ItemWarningPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemPromotionName, @NonNull TextView tvItemPromotionType) {
    this.rootView = rootView;
    this.tvItemPromotionName = tvItemPromotionName;
    this.tvItemPromotionType = tvItemPromotionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding to it is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_warning_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningPromotionBinding bind(@NonNull View rootView) {
    int id;
    // The name lookup runs first, so if both views are absent the error reports
    // tv_item_promotion_name.
    missingId: {
      id = R.id.tv_item_promotion_name;
      TextView tvItemPromotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionName == null) {
        break missingId;
      }

      id = R.id.tv_item_promotion_type;
      TextView tvItemPromotionType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new ItemWarningPromotionBinding((LinearLayout) rootView, tvItemPromotionName,
          tvItemPromotionType);
    }
    // Resolves the failing int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
