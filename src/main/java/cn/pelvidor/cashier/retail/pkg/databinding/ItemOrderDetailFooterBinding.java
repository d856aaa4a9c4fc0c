/*
 * Binds the item_order_detail_footer layout, a LinearLayout root holding six LinearLayout groups,
 * fourteen OrderItemView rows and two price text views. The inflate methods build the tree from
 * the layout and pass it to bind. bind resolves all twenty-two children by id and passes them to
 * the private constructor, which stores each one in a public final field. If any id is missing,
 * bind throws instead of returning a partial binding, so every field is non-null once the binding
 * exists. getRoot() returns the top LinearLayout, which the caller adds to a list or container.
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
import cn.pelvidor.cashier.retail.pkg.view.OrderItemView;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class ItemOrderDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six LinearLayout fields are sections found by id below the root, so none of them is the
   * root itself.
   */
  @NonNull
  public final LinearLayout llDisc;

  @NonNull
  public final LinearLayout llHeji;

  @NonNull
  public final LinearLayout llOrderPrice;

  @NonNull
  public final LinearLayout llPriceDetail;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llVip;

  /**
   * The fourteen OrderItemView fields are looked up the same way and must each be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OrderItemView oivAllDisc;

  @NonNull
  public final OrderItemView oivCashier;

  @NonNull
  public final OrderItemView oivOrderDangkou;

  @NonNull
  public final OrderItemView oivOrderFrom;

  @NonNull
  public final OrderItemView oivOrderId;

  @NonNull
  public final OrderItemView oivOrderRemark;

  @NonNull
  public final OrderItemView oivOrderTime;

  @NonNull
  public final OrderItemView oivOrgPrice;

  @NonNull
  public final OrderItemView oivPrice;

  @NonNull
  public final OrderItemView oivRefoundPrice;

  @NonNull
  public final OrderItemView oivRefoundState;

  @NonNull
  public final OrderItemView oivVipCard;

  @NonNull
  public final OrderItemView oivVipName;

  @NonNull
  public final OrderItemView oivVipTel;

  /**
   * A plain TextView, while tvPrice below needs the custom text view class, so the two price ids
   * are not interchangeable in the layout.
   */
  @NonNull
  public final TextView tvEndPrice;

  @NonNull
  public final OPPOSansHeavyTextView tvPrice;

  /**
   * Only bind calls this. Many parameters share a type, so swapping two OrderItemView arguments
   * would still compile but would wire fields to the wrong rows. The order follows the ids
   * alphabetically, from ll_disc to tv_price.
   */
  private ItemOrderDetailFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDisc,
      @NonNull LinearLayout llHeji, @NonNull LinearLayout llOrderPrice,
      @NonNull LinearLayout llPriceDetail, @NonNull LinearLayout llRefund,
      @NonNull LinearLayout llVip, @NonNull OrderItemView oivAllDisc,
      @NonNull OrderItemView oivCashier, @NonNull OrderItemView oivOrderDangkou,
      @NonNull OrderItemView oivOrderFrom, @NonNull OrderItemView oivOrderId,
      @NonNull OrderItemView oivOrderRemark, @NonNull OrderItemView oivOrderTime,
      @NonNull OrderItemView oivOrgPrice, @NonNull OrderItemView oivPrice,
      @NonNull OrderItemView oivRefoundPrice, @NonNull OrderItemView oivRefoundState,
      @NonNull OrderItemView oivVipCard, @NonNull OrderItemView oivVipName,
      @NonNull OrderItemView oivVipTel, @NonNull TextView tvEndPrice,
      @NonNull OPPOSansHeavyTextView tvPrice) {
    this.rootView = rootView;
    this.llDisc = llDisc;
    this.llHeji = llHeji;
    this.llOrderPrice = llOrderPrice;
    this.llPriceDetail = llPriceDetail;
    this.llRefund = llRefund;
    this.llVip = llVip;
    this.oivAllDisc = oivAllDisc;
    this.oivCashier = oivCashier;
    this.oivOrderDangkou = oivOrderDangkou;
    this.oivOrderFrom = oivOrderFrom;
    this.oivOrderId = oivOrderId;
    this.oivOrderRemark = oivOrderRemark;
    this.oivOrderTime = oivOrderTime;
    this.oivOrgPrice = oivOrgPrice;
    this.oivPrice = oivPrice;
    this.oivRefoundPrice = oivRefoundPrice;
    this.oivRefoundState = oivRefoundState;
    this.oivVipCard = oivVipCard;
    this.oivVipName = oivVipName;
    this.oivVipTel = oivVipTel;
    this.tvEndPrice = tvEndPrice;
    this.tvPrice = tvPrice;
  }

  /**
   * This is the LinearLayout passed to bind, not one of the child sections.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is measured against the parent's layout params but left
    // detached. When it is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_order_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown error.
    int id;
    missingId: {
      // The checks run in the same alphabetical order as the fields. The first id that is not
      // found leaves the block with id still holding it, and all later lookups are skipped.
      id = R.id.ll_disc;
      LinearLayout llDisc = ViewBindings.findChildViewById(rootView, id);
      if (llDisc == null) {
        break missingId;
      }

      id = R.id.ll_heji;
      LinearLayout llHeji = ViewBindings.findChildViewById(rootView, id);
      if (llHeji == null) {
        break missingId;
      }

      id = R.id.ll_order_price;
      LinearLayout llOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_detail;
      LinearLayout llPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetail == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      // From here on, each lookup expects an OrderItemView. A view with a matching id but another
      // class fails on assignment, not through the missing-view path.
      id = R.id.oiv_all_disc;
      OrderItemView oivAllDisc = ViewBindings.findChildViewById(rootView, id);
      if (oivAllDisc == null) {
        break missingId;
      }

      id = R.id.oiv_cashier;
      OrderItemView oivCashier = ViewBindings.findChildViewById(rootView, id);
      if (oivCashier == null) {
        break missingId;
      }

      id = R.id.oiv_order_dangkou;
      OrderItemView oivOrderDangkou = ViewBindings.findChildViewById(rootView, id);
      if (oivOrderDangkou == null) {
        break missingId;
      }

      id = R.id.oiv_order_from;
      OrderItemView oivOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (oivOrderFrom == null) {
        break missingId;
      }

      id = R.id.oiv_order_id;
      OrderItemView oivOrderId = ViewBindings.findChildViewById(rootView, id);
      if (oivOrderId == null) {
        break missingId;
      }

      id = R.id.oiv_order_remark;
      OrderItemView oivOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (oivOrderRemark == null) {
        break missingId;
      }

      id = R.id.oiv_order_time;
      OrderItemView oivOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (oivOrderTime == null) {
        break missingId;
      }

      id = R.id.oiv_org_price;
      OrderItemView oivOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (oivOrgPrice == null) {
        break missingId;
      }

      id = R.id.oiv_price;
      OrderItemView oivPrice = ViewBindings.findChildViewById(rootView, id);
      if (oivPrice == null) {
        break missingId;
      }

      id = R.id.oiv_refound_price;
      OrderItemView oivRefoundPrice = ViewBindings.findChildViewById(rootView, id);
      if (oivRefoundPrice == null) {
        break missingId;
      }

      id = R.id.oiv_refound_state;
      OrderItemView oivRefoundState = ViewBindings.findChildViewById(rootView, id);
      if (oivRefoundState == null) {
        break missingId;
      }

      id = R.id.oiv_vip_card;
      OrderItemView oivVipCard = ViewBindings.findChildViewById(rootView, id);
      if (oivVipCard == null) {
        break missingId;
      }

      id = R.id.oiv_vip_name;
      OrderItemView oivVipName = ViewBindings.findChildViewById(rootView, id);
      if (oivVipName == null) {
        break missingId;
      }

      id = R.id.oiv_vip_tel;
      OrderItemView oivVipTel = ViewBindings.findChildViewById(rootView, id);
      if (oivVipTel == null) {
        break missingId;
      }

      id = R.id.tv_end_price;
      TextView tvEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPrice == null) {
        break missingId;
      }

      // This is the last lookup. Reaching it means the twenty-one earlier ids were all found.
      id = R.id.tv_price;
      OPPOSansHeavyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException.
      return new ItemOrderDetailFooterBinding((LinearLayout) rootView, llDisc, llHeji, llOrderPrice,
          llPriceDetail, llRefund, llVip, oivAllDisc, oivCashier, oivOrderDangkou, oivOrderFrom,
          oivOrderId, oivOrderRemark, oivOrderTime, oivOrgPrice, oivPrice, oivRefoundPrice,
          oivRefoundState, oivVipCard, oivVipName, oivVipTel, tvEndPrice, tvPrice);
    }
    // For example, if oiv_vip_tel were absent, id would still equal R.id.oiv_vip_tel, and the
    // message would carry that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
