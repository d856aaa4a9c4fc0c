/*
 * Holds direct references to the LinearLayout root and the two TextViews of the
 * item_promotion_ended layout, so callers need no id lookups of their own. Both inflate overloads
 * end in bind. bind checks that each required child exists before it calls the private
 * constructor, so any instance it returns holds non-null views.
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

public final class ItemPromotionEndedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndedName;

  @NonNull
  public final TextView tvEndedType;

  private ItemPromotionEndedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndedName,
      @NonNull TextView tvEndedType) {
    this.rootView = rootView;
    this.tvEndedName = tvEndedName;
    this.tvEndedType = tvEndedType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionEndedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element have no container to be resolved
    // against, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the item itself rather than the parent, while
    // a non-null parent still supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_promotion_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionEndedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the first child that was not found, and the exception below reports that id.
    missingId: {
      id = R.id.tv_ended_name;
      TextView tvEndedName = ViewBindings.findChildViewById(rootView, id);
      if (tvEndedName == null) {
        break missingId;
      }

      id = R.id.tv_ended_type;
      TextView tvEndedType = ViewBindings.findChildViewById(rootView, id);
      if (tvEndedType == null) {
        break missingId;
      }

      return new ItemPromotionEndedBinding((LinearLayout) rootView, tvEndedName, tvEndedType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
