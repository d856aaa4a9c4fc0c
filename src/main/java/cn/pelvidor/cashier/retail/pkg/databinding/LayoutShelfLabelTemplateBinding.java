/*
 * Binds the views of the layout_shelf_label_template layout, whose root is a LinearLayout, into
 * typed fields. Either inflate overload creates a fresh root and passes it to bind, and bind can
 * also wrap a root the caller inflated. bind treats the root itself as llShelfLabelTemplate and
 * then looks up ten descendants by id in a fixed order. It throws with the resource name of the
 * first one that is missing.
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

public final class LayoutShelfLabelTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout llShelfLabelTemplate;

  @NonNull
  public final LinearLayout llTicketNo;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvChanDi;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGuiGe;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTemplateName;

  private LayoutShelfLabelTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShelfLabelTemplate, @NonNull LinearLayout llTicketNo,
      @NonNull TextView tvBarCode, @NonNull TextView tvChanDi, @NonNull TextView tvExpireDate,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGuiGe, @NonNull TextView tvMemberPrice,
      @NonNull TextView tvProductUnit, @NonNull TextView tvSalePrice,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.llShelfLabelTemplate = llShelfLabelTemplate;
    this.llTicketNo = llTicketNo;
    this.tvBarCode = tvBarCode;
    this.tvChanDi = tvChanDi;
    this.tvExpireDate = tvExpireDate;
    this.tvGoodsName = tvGoodsName;
    this.tvGuiGe = tvGuiGe;
    this.tvMemberPrice = tvMemberPrice;
    this.tvProductUnit = tvProductUnit;
    this.tvSalePrice = tvSalePrice;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShelfLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is attached
    // nowhere; the caller has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShelfLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_shelf_label_template, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShelfLabelTemplateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below can name the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view exception.
      LinearLayout llShelfLabelTemplate = (LinearLayout) rootView;
      id = R.id.ll_ticket_no;
      LinearLayout llTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (llTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_bar_code;
      TextView tvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tv_chan_di;
      TextView tvChanDi = ViewBindings.findChildViewById(rootView, id);
      if (tvChanDi == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_gui_ge;
      TextView tvGuiGe = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiGe == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView tvMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llShelfLabelTemplate, so both
      // fields refer to one view.
      return new LayoutShelfLabelTemplateBinding((LinearLayout) rootView, llShelfLabelTemplate,
          llTicketNo, tvBarCode, tvChanDi, tvExpireDate, tvGoodsName, tvGuiGe, tvMemberPrice,
          tvProductUnit, tvSalePrice, tvTemplateName);
    }
    // Resolves the recorded id for the message; if tv_gui_ge is absent, for example, id is
    // R.id.tv_gui_ge and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
