/*
 * Gives typed, non-null handles to thirteen child views of the dialog_quick_price layout, whose
 * root is a ConstraintLayout. Two of those views use a custom KeyBoardEditText class from a shared
 * library package. Either inflate overload produces the layout root and hands it to bind. bind
 * finds each id in field order and only then calls the private constructor. Callers keep the
 * instance and use its final fields rather than searching the tree again. A missing id makes bind
 * throw NullPointerException naming that id, so no instance with null fields exists.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;

public final class DialogQuickPriceBinding implements ViewBinding {
  /**
   * The same object as the root passed to bind, cast to ConstraintLayout; clTouch is a separate
   * ConstraintLayout inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTouch;

  /**
   * Bound as KeyBoardEditText, so the views with ids et_sale_price and et_vip_price must be that
   * class or a subclass; a plain EditText there makes bind throw ClassCastException.
   */
  @NonNull
  public final KeyBoardEditText etSalePrice;

  @NonNull
  public final KeyBoardEditText etVipPrice;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSalePriceTitle;

  @NonNull
  public final TextView tvSaleUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root and thirteen children in field order; being private, it is reached only from
   * bind once every lookup is non-null.
   */
  private DialogQuickPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTouch, @NonNull KeyBoardEditText etSalePrice,
      @NonNull KeyBoardEditText etVipPrice, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivPic, @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvProductName,
      @NonNull TextView tvSalePriceTitle, @NonNull TextView tvSaleUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTouch = clTouch;
    this.etSalePrice = etSalePrice;
    this.etVipPrice = etVipPrice;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvProductName = tvProductName;
    this.tvSalePriceTitle = tvSalePriceTitle;
    this.tvSaleUnit = tvSaleUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached tree whose root has no parent, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, which bind needs, and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_quick_price, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickPriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Thirteen lookups run in field order; the first null breaks out, skipping every later lookup
    // and the return.
    missingId: {
      id = R.id.cl_touch;
      ConstraintLayout clTouch = ViewBindings.findChildViewById(rootView, id);
      if (clTouch == null) {
        break missingId;
      }

      id = R.id.et_sale_price;
      KeyBoardEditText etSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etSalePrice == null) {
        break missingId;
      }

      id = R.id.et_vip_price;
      KeyBoardEditText etVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (etVipPrice == null) {
        break missingId;
      }

      // iv_close is shared with the quick new product layout; the search stays under this
      // rootView, so only this dialog's close view is bound.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_title;
      TextView tvSalePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit;
      TextView tvSaleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new DialogQuickPriceBinding((ConstraintLayout) rootView, clTouch, etSalePrice,
          etVipPrice, ivClose, ivPic, llBottom, llContent, tvCancel, tvConfirm, tvProductName,
          tvSalePriceTitle, tvSaleUnit, tvTitle);
    }
    // If only tv_sale_unit is missing, the first eleven lookups pass, the twelfth breaks, and id
    // holds R.id.tv_sale_unit when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so a failure log shows exactly
    // which id the inflated layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
