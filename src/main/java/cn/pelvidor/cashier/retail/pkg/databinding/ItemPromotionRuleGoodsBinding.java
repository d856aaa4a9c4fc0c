/*
 * Gives field access to the four TextViews of the item_promotion_rule_goods layout, all under a
 * LinearLayout root: tvGoodsDesc, tvGoodsDis, tvGoodsName and tvGoodsOrg. inflate builds the view
 * tree and hands it to bind. bind can also be called on a tree the caller already holds. All four
 * children are required, and bind stops at the first one it cannot find.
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

public final class ItemPromotionRuleGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsDis;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOrg;

  private ItemPromotionRuleGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsDis, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsOrg) {
    this.rootView = rootView;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsDis = tvGoodsDis;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOrg = tvGoodsOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionRuleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionRuleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the method always returns the item
    // root whichever attach mode is used.
    View root = inflater.inflate(R.layout.item_promotion_rule_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionRuleGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order desc, dis, name, org. If tv_goods_dis and tv_goods_org are both
    // missing, only tv_goods_dis is reported, because the first break ends the search.
    missingId: {
      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_dis;
      TextView tvGoodsDis = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDis == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_org;
      TextView tvGoodsOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOrg == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned views, which is what makes every
      // public field non-null as its annotation states.
      return new ItemPromotionRuleGoodsBinding((LinearLayout) rootView, tvGoodsDesc, tvGoodsDis,
          tvGoodsName, tvGoodsOrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
