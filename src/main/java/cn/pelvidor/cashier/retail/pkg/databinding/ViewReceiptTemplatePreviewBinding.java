/*
 * Turns the view_receipt_template_preview layout into a binding whose 61 public final fields each
 * hold one required child view, with the LinearLayout root kept private behind getRoot. Either
 * inflate overload builds the view tree and passes it to bind, which can also take a tree built
 * elsewhere. bind resolves the ids one by one and calls the private constructor only after every
 * lookup has succeeded, so no binding exists with a view missing. The first id that fails becomes
 * the message of a NullPointerException. Fields, constructor parameters and lookups all follow one
 * sequence, sorted alphabetically by field name.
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

/**
 * Binds the views of view_receipt_template_preview, the sample checkout ticket a receipt template is shown on.
 */
public final class ViewReceiptTemplatePreviewBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; if the layout's top element becomes
   * another class, bind fails with ClassCastException before the binding is created.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A re-inflated tree needs a new binding, since final fields keep pointing at the views of the
   * tree this one was built from.
   */
  @NonNull
  public final ImageView ivFooterBarcode;

  @NonNull
  public final ImageView ivFooterQrcode;

  /**
   * Every ll field, and tvReceiveTag, is a LinearLayout: it can be shown, hidden or given
   * children, but has no setText, so any text in it sits in child views.
   */
  @NonNull
  public final LinearLayout llCashTag;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * llMemberBalanceTag through llMemberSendPointTag are six separate views, so each can be shown
   * or hidden without touching the others.
   */
  @NonNull
  public final LinearLayout llMemberBalanceTag;

  @NonNull
  public final LinearLayout llMemberCheckPointTag;

  @NonNull
  public final LinearLayout llMemberDeductPointTag;

  @NonNull
  public final LinearLayout llMemberNameTag;

  @NonNull
  public final LinearLayout llMemberNoTag;

  @NonNull
  public final LinearLayout llMemberSendPointTag;

  @NonNull
  public final LinearLayout llPointTag;

  /**
   * llProduct1 to llProduct4 share suffixes with tvProductName, tvNum, tvShoujia, tvXiaoji and
   * tvYuanjia 1 to 4. The binding records only that matching suffix. A fifth numbered set would
   * need a new id in the layout plus a field, a constructor parameter and a lookup here.
   */
  @NonNull
  public final LinearLayout llProduct1;

  @NonNull
  public final LinearLayout llProduct2;

  @NonNull
  public final LinearLayout llProduct3;

  @NonNull
  public final LinearLayout llProduct4;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final LinearLayout llTopImg;

  @NonNull
  public final LinearLayout llWxTag;

  /**
   * From here on every field is a TextView except tvReceiveTag, so each of them accepts setText
   * directly.
   */
  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvCashierTag;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountAmountNum;

  @NonNull
  public final TextView tvInitialPrice;

  /**
   * tvNum1 to tvNum4 are four separate fields with no array behind them, so code that fills the
   * numbered sets must name each index explicitly; a loop over 1 to 4 has nothing to index into.
   */
  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvOrderNoTag;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvOriginPriceNum;

  @NonNull
  public final TextView tvPhoneTag;

  @NonNull
  public final TextView tvPrdCount;

  @NonNull
  public final TextView tvPrintTimeTag;

  /**
   * tvProductName has no number and is a different view from tvProductName1 to tvProductName4,
   * just as tvProductNum is distinct from tvNum1 to tvNum4.
   */
  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductName1;

  @NonNull
  public final TextView tvProductName2;

  @NonNull
  public final TextView tvProductName3;

  @NonNull
  public final TextView tvProductName4;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvProductSum;

  @NonNull
  public final TextView tvQrTip;

  @NonNull
  public final TextView tvReceiveCountTag;

  /**
   * A LinearLayout despite the tv prefix. Its lookup assigns to LinearLayout as well, so changing
   * the layout element to a TextView would make bind throw ClassCastException rather than yield a
   * text field.
   */
  @NonNull
  public final LinearLayout tvReceiveTag;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSaleTimeTag;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShoujia1;

  @NonNull
  public final TextView tvShoujia2;

  @NonNull
  public final TextView tvShoujia3;

  @NonNull
  public final TextView tvShoujia4;

  @NonNull
  public final TextView tvWelcomeMsg;

  /**
   * tvShoujia, tvXiaoji and tvYuanjia also come as four separate fields numbered 1 to 4, addressed
   * one by one like tvNum1 to tvNum4.
   */
  @NonNull
  public final TextView tvXiaoji1;

  @NonNull
  public final TextView tvXiaoji2;

  @NonNull
  public final TextView tvXiaoji3;

  @NonNull
  public final TextView tvXiaoji4;

  @NonNull
  public final TextView tvYuanjia1;

  @NonNull
  public final TextView tvYuanjia2;

  @NonNull
  public final TextView tvYuanjia3;

  @NonNull
  public final TextView tvYuanjia4;

  /**
   * Private, so only bind creates instances. 41 of its 62 parameters are TextViews and 19 are
   * LinearLayouts, so two swapped arguments in the call at the end of bind would still compile;
   * that call must keep this exact order.
   */
  private ViewReceiptTemplatePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFooterBarcode, @NonNull ImageView ivFooterQrcode, @NonNull LinearLayout llCashTag, @NonNull LinearLayout llFooter, @NonNull LinearLayout llMemberBalanceTag, @NonNull LinearLayout llMemberCheckPointTag, @NonNull LinearLayout llMemberDeductPointTag, @NonNull LinearLayout llMemberNameTag, @NonNull LinearLayout llMemberNoTag, @NonNull LinearLayout llMemberSendPointTag, @NonNull LinearLayout llPointTag, @NonNull LinearLayout llProduct1, @NonNull LinearLayout llProduct2, @NonNull LinearLayout llProduct3, @NonNull LinearLayout llProduct4, @NonNull LinearLayout llQrcode, @NonNull LinearLayout llTopImg, @NonNull LinearLayout llWxTag, @NonNull TextView tvAddressTag, @NonNull TextView tvCashierTag, @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountAmountNum, @NonNull TextView tvInitialPrice, @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4, @NonNull TextView tvOrderNoTag, @NonNull TextView tvOrderType, @NonNull TextView tvOriginPrice, @NonNull TextView tvOriginPriceNum, @NonNull TextView tvPhoneTag, @NonNull TextView tvPrdCount, @NonNull TextView tvPrintTimeTag, @NonNull TextView tvProductName, @NonNull TextView tvProductName1, @NonNull TextView tvProductName2, @NonNull TextView tvProductName3, @NonNull TextView tvProductName4, @NonNull TextView tvProductNum, @NonNull TextView tvProductSum, @NonNull TextView tvQrTip, @NonNull TextView tvReceiveCountTag, @NonNull LinearLayout tvReceiveTag, @NonNull TextView tvSalePrice, @NonNull TextView tvSaleTimeTag, @NonNull TextView tvShopName, @NonNull TextView tvShoujia1, @NonNull TextView tvShoujia2, @NonNull TextView tvShoujia3, @NonNull TextView tvShoujia4, @NonNull TextView tvWelcomeMsg, @NonNull TextView tvXiaoji1, @NonNull TextView tvXiaoji2, @NonNull TextView tvXiaoji3, @NonNull TextView tvXiaoji4, @NonNull TextView tvYuanjia1, @NonNull TextView tvYuanjia2, @NonNull TextView tvYuanjia3, @NonNull TextView tvYuanjia4) {
    this.rootView = rootView;
    this.ivFooterBarcode = ivFooterBarcode;
    this.ivFooterQrcode = ivFooterQrcode;
    this.llCashTag = llCashTag;
    this.llFooter = llFooter;
    this.llMemberBalanceTag = llMemberBalanceTag;
    this.llMemberCheckPointTag = llMemberCheckPointTag;
    this.llMemberDeductPointTag = llMemberDeductPointTag;
    this.llMemberNameTag = llMemberNameTag;
    this.llMemberNoTag = llMemberNoTag;
    this.llMemberSendPointTag = llMemberSendPointTag;
    this.llPointTag = llPointTag;
    this.llProduct1 = llProduct1;
    this.llProduct2 = llProduct2;
    this.llProduct3 = llProduct3;
    this.llProduct4 = llProduct4;
    this.llQrcode = llQrcode;
    this.llTopImg = llTopImg;
    this.llWxTag = llWxTag;
    this.tvAddressTag = tvAddressTag;
    this.tvCashierTag = tvCashierTag;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountAmountNum = tvDiscountAmountNum;
    this.tvInitialPrice = tvInitialPrice;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvOrderNoTag = tvOrderNoTag;
    this.tvOrderType = tvOrderType;
    this.tvOriginPrice = tvOriginPrice;
    this.tvOriginPriceNum = tvOriginPriceNum;
    this.tvPhoneTag = tvPhoneTag;
    this.tvPrdCount = tvPrdCount;
    this.tvPrintTimeTag = tvPrintTimeTag;
    this.tvProductName = tvProductName;
    this.tvProductName1 = tvProductName1;
    this.tvProductName2 = tvProductName2;
    this.tvProductName3 = tvProductName3;
    this.tvProductName4 = tvProductName4;
    this.tvProductNum = tvProductNum;
    this.tvProductSum = tvProductSum;
    this.tvQrTip = tvQrTip;
    this.tvReceiveCountTag = tvReceiveCountTag;
    this.tvReceiveTag = tvReceiveTag;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleTimeTag = tvSaleTimeTag;
    this.tvShopName = tvShopName;
    this.tvShoujia1 = tvShoujia1;
    this.tvShoujia2 = tvShoujia2;
    this.tvShoujia3 = tvShoujia3;
    this.tvShoujia4 = tvShoujia4;
    this.tvWelcomeMsg = tvWelcomeMsg;
    this.tvXiaoji1 = tvXiaoji1;
    this.tvXiaoji2 = tvXiaoji2;
    this.tvXiaoji3 = tvXiaoji3;
    this.tvXiaoji4 = tvXiaoji4;
    this.tvYuanjia1 = tvYuanjia1;
    this.tvYuanjia2 = tvYuanjia2;
    this.tvYuanjia3 = tvYuanjia3;
    this.tvYuanjia4 = tvYuanjia4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind. After inflate with attachToParent true it is already a child
    // of that parent, and adding it to another parent would throw IllegalStateException.
    return rootView;
  }

  @NonNull
  public static ViewReceiptTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and nothing is attached; the
    // caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceiptTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asked for it, because inflating with true
    // would return the parent rather than the layout's root, and bind would then cast and search
    // the wrong view. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.view_receipt_template_preview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind only searches below root, so running it after addView does not change which views it
    // finds.
    return bind(root);
  }

  @NonNull
  public static ViewReceiptTemplatePreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the labelled block only when a
    // lookup returned null.
    int id;
    // The labelled block gives all 61 null checks one shared error path: a break skips every later
    // lookup and the constructor call, and lands on the throw below.
    missingId: {
      id = R.id.iv_footer_barcode;
      // findChildViewById looks through the children of rootView, not rootView itself, and returns
      // null when no view has the id. A view of a different class is not null; it fails this
      // assignment with ClassCastException instead.
      ImageView ivFooterBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivFooterBarcode == null) {
        break missingId;
      }

      id = R.id.iv_footer_qrcode;
      ImageView ivFooterQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivFooterQrcode == null) {
        break missingId;
      }

      id = R.id.ll_cash_tag;
      LinearLayout llCashTag = ViewBindings.findChildViewById(rootView, id);
      if (llCashTag == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_member_balance_tag;
      LinearLayout llMemberBalanceTag = ViewBindings.findChildViewById(rootView, id);
      if (llMemberBalanceTag == null) {
        break missingId;
      }

      id = R.id.ll_member_check_point_tag;
      LinearLayout llMemberCheckPointTag = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCheckPointTag == null) {
        break missingId;
      }

      id = R.id.ll_member_deduct_point_tag;
      LinearLayout llMemberDeductPointTag = ViewBindings.findChildViewById(rootView, id);
      if (llMemberDeductPointTag == null) {
        break missingId;
      }

      id = R.id.ll_member_name_tag;
      LinearLayout llMemberNameTag = ViewBindings.findChildViewById(rootView, id);
      if (llMemberNameTag == null) {
        break missingId;
      }

      id = R.id.ll_member_no_tag;
      LinearLayout llMemberNoTag = ViewBindings.findChildViewById(rootView, id);
      if (llMemberNoTag == null) {
        break missingId;
      }

      id = R.id.ll_member_send_point_tag;
      LinearLayout llMemberSendPointTag = ViewBindings.findChildViewById(rootView, id);
      if (llMemberSendPointTag == null) {
        break missingId;
      }

      id = R.id.ll_point_tag;
      LinearLayout llPointTag = ViewBindings.findChildViewById(rootView, id);
      if (llPointTag == null) {
        break missingId;
      }

      // Order only decides which id is reported when several are missing: with ll_product2 and
      // ll_product3 both absent, the exception names ll_product2, since the block is left at the
      // first null.
      id = R.id.ll_product1;
      LinearLayout llProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct1 == null) {
        break missingId;
      }

      id = R.id.ll_product2;
      LinearLayout llProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct2 == null) {
        break missingId;
      }

      id = R.id.ll_product3;
      LinearLayout llProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct3 == null) {
        break missingId;
      }

      id = R.id.ll_product4;
      LinearLayout llProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct4 == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.ll_top_img;
      LinearLayout llTopImg = ViewBindings.findChildViewById(rootView, id);
      if (llTopImg == null) {
        break missingId;
      }

      id = R.id.ll_wx_tag;
      LinearLayout llWxTag = ViewBindings.findChildViewById(rootView, id);
      if (llWxTag == null) {
        break missingId;
      }

      id = R.id.tv_address_tag;
      TextView tvAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_cashier_tag;
      TextView tvCashierTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierTag == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount_num;
      TextView tvDiscountAmountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmountNum == null) {
        break missingId;
      }

      id = R.id.tv_initial_price;
      TextView tvInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialPrice == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_order_no_tag;
      TextView tvOrderNoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoTag == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_num;
      TextView tvOriginPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_tag;
      TextView tvPhoneTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTag == null) {
        break missingId;
      }

      id = R.id.tv_prd_count;
      TextView tvPrdCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrdCount == null) {
        break missingId;
      }

      id = R.id.tv_print_time_tag;
      TextView tvPrintTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The id tv_product_name_1 has an underscore before the digit while tv_num1 does not; the
      // field names drop it either way, so tvProductName1 maps to tv_product_name_1.
      id = R.id.tv_product_name_1;
      TextView tvProductName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName1 == null) {
        break missingId;
      }

      id = R.id.tv_product_name_2;
      TextView tvProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName2 == null) {
        break missingId;
      }

      id = R.id.tv_product_name_3;
      TextView tvProductName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName3 == null) {
        break missingId;
      }

      id = R.id.tv_product_name_4;
      TextView tvProductName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName4 == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_product_sum;
      TextView tvProductSum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSum == null) {
        break missingId;
      }

      id = R.id.tv_qr_tip;
      TextView tvQrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTip == null) {
        break missingId;
      }

      id = R.id.tv_receive_count_tag;
      TextView tvReceiveCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCountTag == null) {
        break missingId;
      }

      id = R.id.tv_receive_tag;
      // Assigned to LinearLayout, matching the field, although the id starts with tv_.
      LinearLayout tvReceiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTag == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_time_tag;
      TextView tvSaleTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shoujia1;
      TextView tvShoujia1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShoujia1 == null) {
        break missingId;
      }

      id = R.id.tv_shoujia2;
      TextView tvShoujia2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShoujia2 == null) {
        break missingId;
      }

      id = R.id.tv_shoujia3;
      TextView tvShoujia3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShoujia3 == null) {
        break missingId;
      }

      id = R.id.tv_shoujia4;
      TextView tvShoujia4 = ViewBindings.findChildViewById(rootView, id);
      if (tvShoujia4 == null) {
        break missingId;
      }

      id = R.id.tv_welcome_msg;
      TextView tvWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMsg == null) {
        break missingId;
      }

      id = R.id.tv_xiaoji1;
      TextView tvXiaoji1 = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoji1 == null) {
        break missingId;
      }

      id = R.id.tv_xiaoji2;
      TextView tvXiaoji2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoji2 == null) {
        break missingId;
      }

      id = R.id.tv_xiaoji3;
      TextView tvXiaoji3 = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoji3 == null) {
        break missingId;
      }

      id = R.id.tv_xiaoji4;
      TextView tvXiaoji4 = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoji4 == null) {
        break missingId;
      }

      id = R.id.tv_yuanjia1;
      TextView tvYuanjia1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjia1 == null) {
        break missingId;
      }

      id = R.id.tv_yuanjia2;
      TextView tvYuanjia2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjia2 == null) {
        break missingId;
      }

      id = R.id.tv_yuanjia3;
      TextView tvYuanjia3 = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjia3 == null) {
        break missingId;
      }

      // tv_yuanjia4 is checked last, so it is reported only when every other view was found.
      id = R.id.tv_yuanjia4;
      TextView tvYuanjia4 = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjia4 == null) {
        break missingId;
      }

      // Reached only when all 61 lookups returned views; the cast of rootView is the last check
      // that can fail.
      return new ViewReceiptTemplatePreviewBinding((LinearLayout) rootView, ivFooterBarcode, ivFooterQrcode, llCashTag, llFooter, llMemberBalanceTag, llMemberCheckPointTag, llMemberDeductPointTag, llMemberNameTag, llMemberNoTag, llMemberSendPointTag, llPointTag, llProduct1, llProduct2, llProduct3, llProduct4, llQrcode, llTopImg, llWxTag, tvAddressTag, tvCashierTag, tvDiscountAmount, tvDiscountAmountNum, tvInitialPrice, tvNum1, tvNum2, tvNum3, tvNum4, tvOrderNoTag, tvOrderType, tvOriginPrice, tvOriginPriceNum, tvPhoneTag, tvPrdCount, tvPrintTimeTag, tvProductName, tvProductName1, tvProductName2, tvProductName3, tvProductName4, tvProductNum, tvProductSum, tvQrTip, tvReceiveCountTag, tvReceiveTag, tvSalePrice, tvSaleTimeTag, tvShopName, tvShoujia1, tvShoujia2, tvShoujia3, tvShoujia4, tvWelcomeMsg, tvXiaoji1, tvXiaoji2, tvXiaoji3, tvXiaoji4, tvYuanjia1, tvYuanjia2, tvYuanjia3, tvYuanjia4);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // tv_shop_name gives a message ending in :id/tv_shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks any required view, whichever of
    // the 61 it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
