/*
 * Binds a prepack label template layout: its LinearLayout root, a nested ticket-number
 * LinearLayout, and six text views for bar code, expiry date, goods name, package date, template
 * name and weight unit. The inflate overloads inflate the layout detached, optionally add the root
 * to a parent, and pass the root to bind. bind takes the root itself as llPrepackLabelTemplate and
 * looks up each remaining child by id, failing on the first one missing.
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

public final class LayoutPrepackLabelTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout llPrepackLabelTemplate;

  @NonNull
  public final LinearLayout llTicketNo;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPackageDate;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvWeightUnit;

  private LayoutPrepackLabelTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrepackLabelTemplate, @NonNull LinearLayout llTicketNo,
      @NonNull TextView tvBarCode, @NonNull TextView tvExpireDate, @NonNull TextView tvGoodsName,
      @NonNull TextView tvPackageDate, @NonNull TextView tvTemplateName,
      @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.llPrepackLabelTemplate = llPrepackLabelTemplate;
    this.llTicketNo = llTicketNo;
    this.tvBarCode = tvBarCode;
    this.tvExpireDate = tvExpireDate;
    this.tvGoodsName = tvGoodsName;
    this.tvPackageDate = tvPackageDate;
    this.tvTemplateName = tvTemplateName;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrepackLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrepackLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied here only for layout parameters. The root is added to it in the next
    // step when requested, so parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_prepack_label_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrepackLabelTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up by id but cast directly, so a root that is not a LinearLayout
      // throws ClassCastException here, before any child is checked.
      LinearLayout llPrepackLabelTemplate = (LinearLayout) rootView;

      // From here each id is searched in turn. The first null leaves the block with id naming that
      // view, for example R.id.tv_bar_code when ll_ticket_no was found but the bar code text was
      // not.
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

      id = R.id.tv_package_date;
      TextView tvPackageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDate == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // All seven child lookups have succeeded by this point, and rootView is cast again for the
      // root field.
      return new LayoutPrepackLabelTemplateBinding((LinearLayout) rootView,
          llPrepackLabelTemplate, llTicketNo, tvBarCode, tvExpireDate, tvGoodsName,
          tvPackageDate, tvTemplateName, tvWeightUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
