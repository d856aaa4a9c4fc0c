/*
 * Wraps the inflated dialog_promotion_rule layout: back and close ImageViews, three LinearLayout
 * containers and four title TextViews, all under a LinearLayout root. inflate inflates the layout
 * and passes the root to bind; bind finds the nine children in a fixed order and builds the
 * instance only when all exist, otherwise it throws naming the first missing id. Fields are final
 * and never null, so callers use them directly.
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

public final class DialogPromotionRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * Containers are typed LinearLayout, so the matching ids in the layout must be LinearLayouts or
   * subclasses, or bind fails with a cast error.
   */
  @NonNull
  public final LinearLayout llRuleContainer;

  @NonNull
  public final LinearLayout llRuleTable;

  /**
   * The four title TextViews are found independently of the containers; bind checks only that each
   * exists below the root, not where in the tree it sits.
   */
  @NonNull
  public final TextView tvRuleNameTitle;

  @NonNull
  public final TextView tvRuleDescTitle;

  @NonNull
  public final TextView tvRuleOrgTitle;

  @NonNull
  public final TextView tvRuleDisTitle;

  @NonNull
  public final LinearLayout llRuleTableContainer;

  /**
   * Private: only bind calls it, after every argument has passed its null check.
   */
  private DialogPromotionRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull LinearLayout llRuleContainer, @NonNull LinearLayout llRuleTable, @NonNull TextView tvRuleNameTitle, @NonNull TextView tvRuleDescTitle, @NonNull TextView tvRuleOrgTitle, @NonNull TextView tvRuleDisTitle, @NonNull LinearLayout llRuleTableContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llRuleContainer = llRuleContainer;
    this.llRuleTable = llRuleTable;
    this.tvRuleNameTitle = tvRuleNameTitle;
    this.tvRuleDescTitle = tvRuleDescTitle;
    this.tvRuleOrgTitle = tvRuleOrgTitle;
    this.tvRuleDisTitle = tvRuleDisTitle;
    this.llRuleTableContainer = llRuleTableContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the root detached while still using parent for layout params;
    // attachToParent true then adds it with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promotion_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionRuleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id set to that child, so a
    // layout lacking both ll_rule_table and tv_rule_dis_title reports only ll_rule_table.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_rule_container;
      LinearLayout llRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRuleContainer == null) {
        break missingId;
      }

      id = R.id.ll_rule_table;
      LinearLayout llRuleTable = ViewBindings.findChildViewById(rootView, id);
      if (llRuleTable == null) {
        break missingId;
      }

      id = R.id.tv_rule_name_title;
      TextView tvRuleNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule_desc_title;
      TextView tvRuleDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule_org_title;
      TextView tvRuleOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleOrgTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule_dis_title;
      TextView tvRuleDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDisTitle == null) {
        break missingId;
      }

      id = R.id.ll_rule_table_container;
      LinearLayout llRuleTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRuleTableContainer == null) {
        break missingId;
      }

      return new DialogPromotionRuleBinding((LinearLayout) rootView, ivBack, ivClose, llRuleContainer, llRuleTable, tvRuleNameTitle, tvRuleDescTitle, tvRuleOrgTitle, tvRuleDisTitle, llRuleTableContainer);
    }
    // getResourceName gives the full resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
