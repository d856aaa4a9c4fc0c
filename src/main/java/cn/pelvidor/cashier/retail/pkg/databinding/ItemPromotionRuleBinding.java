/*
 * Binds the item_promotion_rule layout and exposes its LinearLayout root plus the tvRuleContent
 * and tvRuleLabel text views. Instances are built only in bind, which both inflate overloads call
 * after inflating. bind resolves tvRuleContent first, then tvRuleLabel, and throws if either is
 * missing.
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

public final class ItemPromotionRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvRuleLabel;

  private ItemPromotionRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRuleContent, @NonNull TextView tvRuleLabel) {
    this.rootView = rootView;
    this.tvRuleContent = tvRuleContent;
    this.tvRuleLabel = tvRuleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces a chain of early returns. Any failed lookup breaks to the shared
    // throw below, and success returns from inside the block, so control reaches the throw only
    // when a view is missing.
    missingId: {
      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      // Example: if tv_rule_content is found but tv_rule_label is not, id still holds
      // R.id.tv_rule_label when the break runs, and that name appears in the exception message.
      id = R.id.tv_rule_label;
      TextView tvRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleLabel == null) {
        break missingId;
      }

      return new ItemPromotionRuleBinding((LinearLayout) rootView, tvRuleContent, tvRuleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
