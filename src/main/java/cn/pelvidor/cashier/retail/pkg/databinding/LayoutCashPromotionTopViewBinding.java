/*
 * Binds the layout_cash_promotion_top_view layout into a caller-supplied parent and exposes ten of
 * its descendant views, including a RecyclerView, as typed fields. inflate adds the layout's views
 * to parent and then binds parent itself, so getRoot returns that parent rather than a view
 * created here. bind checks the IDs in a fixed order and throws a NullPointerException naming the
 * first one missing, so a returned instance never has a null field.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.uikit.textview.OPPOSansBoldTextView;

import java.util.Objects;

public final class LayoutCashPromotionTopViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout class, so bind accepts any container and never
   * casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBestCheck;

  @NonNull
  public final ImageView ivTopPromotionArrow;

  @NonNull
  public final LinearLayout llTopPromotion;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTopPromotionDesc;

  @NonNull
  public final OPPOSansBoldTextView tvTopPromotionDiscount;

  @NonNull
  public final TextView tvTopPromotionDiscountPrice;

  @NonNull
  public final TextView tvTopPromotionUse;

  @NonNull
  public final View vTopPromotionDash1;

  @NonNull
  public final View vTopPromotionDash2;

  private LayoutCashPromotionTopViewBinding(@NonNull View rootView,
      @NonNull ImageView ivBestCheck, @NonNull ImageView ivTopPromotionArrow,
      @NonNull LinearLayout llTopPromotion, @NonNull RecyclerView rvList,
      @NonNull TextView tvTopPromotionDesc,
      @NonNull OPPOSansBoldTextView tvTopPromotionDiscount,
      @NonNull TextView tvTopPromotionDiscountPrice, @NonNull TextView tvTopPromotionUse,
      @NonNull View vTopPromotionDash1, @NonNull View vTopPromotionDash2) {
    this.rootView = rootView;
    this.ivBestCheck = ivBestCheck;
    this.ivTopPromotionArrow = ivTopPromotionArrow;
    this.llTopPromotion = llTopPromotion;
    this.rvList = rvList;
    this.tvTopPromotionDesc = tvTopPromotionDesc;
    this.tvTopPromotionDiscount = tvTopPromotionDiscount;
    this.tvTopPromotionDiscountPrice = tvTopPromotionDiscountPrice;
    this.tvTopPromotionUse = tvTopPromotionUse;
    this.vTopPromotionDash1 = vTopPromotionDash1;
    this.vTopPromotionDash2 = vTopPromotionDash2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashPromotionTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with NullPointerException and the message parent before any inflation when parent is
    // null.
    Objects.requireNonNull(parent, "parent");
    // Uses the two-argument inflate, which attaches to parent; the return value is ignored because
    // bind works from parent directly.
    inflater.inflate(R.layout.layout_cash_promotion_top_view, parent);
    // Binding parent rather than the inflated result means lookups also see parent's other
    // descendants. Because addView appends, a matching ID already present earlier in parent wins
    // over the one just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutCashPromotionTopViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it holding the failing ID. For example, if
    // rv_list is absent, the three lookups before it succeed and the message ends in id/rv_list.
    missingId: {
      id = R.id.iv_best_check;
      ImageView ivBestCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBestCheck == null) {
        break missingId;
      }

      id = R.id.iv_top_promotion_arrow;
      ImageView ivTopPromotionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPromotionArrow == null) {
        break missingId;
      }

      id = R.id.ll_top_promotion;
      LinearLayout llTopPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llTopPromotion == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The RecyclerView is only located here; this class sets no adapter or layout manager.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_top_promotion_desc;
      TextView tvTopPromotionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPromotionDesc == null) {
        break missingId;
      }

      id = R.id.tv_top_promotion_discount;
      OPPOSansBoldTextView tvTopPromotionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPromotionDiscount == null) {
        break missingId;
      }

      id = R.id.tv_top_promotion_discount_price;
      TextView tvTopPromotionDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPromotionDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_top_promotion_use;
      TextView tvTopPromotionUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPromotionUse == null) {
        break missingId;
      }

      id = R.id.v_top_promotion_dash_1;
      View vTopPromotionDash1 = ViewBindings.findChildViewById(rootView, id);
      if (vTopPromotionDash1 == null) {
        break missingId;
      }

      id = R.id.v_top_promotion_dash_2;
      View vTopPromotionDash2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopPromotionDash2 == null) {
        break missingId;
      }

      return new LayoutCashPromotionTopViewBinding(rootView, ivBestCheck, ivTopPromotionArrow,
          llTopPromotion, rvList, tvTopPromotionDesc, tvTopPromotionDiscount,
          tvTopPromotionDiscountPrice, tvTopPromotionUse, vTopPromotionDash1, vTopPromotionDash2);
    }
    // getResourceName converts the stored int ID into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
