/*
 * Wraps the inflated dialog_promotion_ended layout with non-null references to two text views, a
 * LinearLayout container and a confirm text view. inflate inflates the layout and delegates to
 * bind; bind looks up the four children in order and constructs the instance only if all exist,
 * otherwise it throws naming the first missing id.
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

public final class DialogPromotionEndedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout llEndedContainer;

  @NonNull
  public final TextView tvRestored;

  @NonNull
  public final TextView tvConfirm;

  private DialogPromotionEndedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull LinearLayout llEndedContainer, @NonNull TextView tvRestored, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.llEndedContainer = llEndedContainer;
    this.tvRestored = tvRestored;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so parent only supplies layout params; the root is added to parent
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promotion_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionEndedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that child, so lookups stop at the first
    // missing view; e.g. with tv_restored absent, tv_confirm is never searched.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ll_ended_container;
      LinearLayout llEndedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEndedContainer == null) {
        break missingId;
      }

      id = R.id.tv_restored;
      TextView tvRestored = ViewBindings.findChildViewById(rootView, id);
      if (tvRestored == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a LinearLayout.
      return new DialogPromotionEndedBinding((LinearLayout) rootView, tvContent, llEndedContainer, tvRestored, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
