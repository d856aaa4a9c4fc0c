/*
 * Holds typed references to the views of the dialog_temp_price layout, so callers can reach each
 * widget without doing their own id lookups. Either inflate overload inflates the layout and hands
 * the new tree to bind. bind looks up every child id in a fixed order and passes the results to
 * the private constructor. The root must be a ConstraintLayout and every id must be present,
 * otherwise bind throws and no binding is created. All fields are final, so a binding points at
 * the same view tree for its whole life.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class DialogTempPriceBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and exposed through getRoot, whose return type is
   * narrowed to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTouch;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etTotalPrice;

  @NonNull
  public final EditText etUnitPrice;

  @NonNull
  public final KeyBoardEditText etWeight;

  @NonNull
  public final Group groupCount;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDiscountExample;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final OPPOSansHeavyTextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  /**
   * The four discount example views are separate fields, one per id; nothing in this class links
   * them or tracks which one is checked.
   */
  @NonNull
  public final CheckedTextView tvDiscountExample80;

  @NonNull
  public final CheckedTextView tvDiscountExample85;

  @NonNull
  public final CheckedTextView tvDiscountExample90;

  @NonNull
  public final CheckedTextView tvDiscountExample95;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final View vAdd;

  @NonNull
  public final View vSub;

  /**
   * Private, so bind is the only way to build a binding. It stores each argument as given with no
   * checks of its own, relying on bind to have rejected every null before the call.
   */
  private DialogTempPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTouch, @NonNull EditText etDiscount, @NonNull EditText etTotalPrice,
      @NonNull EditText etUnitPrice, @NonNull KeyBoardEditText etWeight,
      @NonNull Group groupCount, @NonNull ImageView ivAdd, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivPic, @NonNull ImageView ivSub, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llDiscountExample, @NonNull LinearLayout llWeight,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull OPPOSansHeavyTextView tvCount, @NonNull TextView tvDiscount,
      @NonNull CheckedTextView tvDiscountExample80,
      @NonNull CheckedTextView tvDiscountExample85,
      @NonNull CheckedTextView tvDiscountExample90,
      @NonNull CheckedTextView tvDiscountExample95, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvProductCode, @NonNull TextView tvProductName, @NonNull TextView tvTitle,
      @NonNull TextView tvWeightUnit, @NonNull View vAdd, @NonNull View vSub) {
    this.rootView = rootView;
    this.clTouch = clTouch;
    this.etDiscount = etDiscount;
    this.etTotalPrice = etTotalPrice;
    this.etUnitPrice = etUnitPrice;
    this.etWeight = etWeight;
    this.groupCount = groupCount;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.ivSub = ivSub;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llDiscount = llDiscount;
    this.llDiscountExample = llDiscountExample;
    this.llWeight = llWeight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvDiscountExample80 = tvDiscountExample80;
    this.tvDiscountExample85 = tvDiscountExample85;
    this.tvDiscountExample90 = tvDiscountExample90;
    this.tvDiscountExample95 = tvDiscountExample95;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
    this.tvWeightUnit = tvWeightUnit;
    this.vAdd = vAdd;
    this.vSub = vSub;
  }

  /**
   * Returns the very view that was passed to bind; for a binding made by inflate, that is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent from which to build layout params for
   * the root element.
   */
  @NonNull
  public static DialogTempPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTempPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. This way the returned View is the layout
    // root itself, whereas attaching here would return parent, and parent can still be used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_temp_price, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the needed ids, not only on one produced by inflate.
   */
  @NonNull
  public static DialogTempPriceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends in a return, so the code after it runs only after a break, and id
    // then still holds the id whose lookup failed.
    missingId: {
      // Lookups run in this fixed order, so if both cl_touch and tv_title were missing, only
      // cl_touch would be reported.
      id = R.id.cl_touch;
      // findChildViewById is generic, so its result is cast to the declared type at assignment. A
      // view of another type under this id throws ClassCastException rather than breaking out.
      ConstraintLayout clTouch = ViewBindings.findChildViewById(rootView, id);
      if (clTouch == null) {
        break missingId;
      }

      id = R.id.et_discount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_total_price;
      EditText etTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (etTotalPrice == null) {
        break missingId;
      }

      id = R.id.et_unit_price;
      EditText etUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.et_weight;
      // etWeight must be a KeyBoardEditText, not just any EditText, or the assignment cast fails.
      KeyBoardEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.group_count;
      Group groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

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

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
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

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_discount_example;
      LinearLayout llDiscountExample = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountExample == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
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

      id = R.id.tv_count;
      // tvCount must be an OPPOSansHeavyTextView; a plain TextView under this id would fail the
      // assignment cast.
      OPPOSansHeavyTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_example_80;
      CheckedTextView tvDiscountExample80 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountExample80 == null) {
        break missingId;
      }

      id = R.id.tv_discount_example_85;
      CheckedTextView tvDiscountExample85 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountExample85 == null) {
        break missingId;
      }

      id = R.id.tv_discount_example_90;
      CheckedTextView tvDiscountExample90 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountExample90 == null) {
        break missingId;
      }

      id = R.id.tv_discount_example_95;
      CheckedTextView tvDiscountExample95 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountExample95 == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // vAdd and vSub are typed as plain View, so any view type under these ids satisfies the
      // lookup.
      id = R.id.vAdd;
      View vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      id = R.id.vSub;
      View vSub = ViewBindings.findChildViewById(rootView, id);
      if (vSub == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-id message.
      return new DialogTempPriceBinding((ConstraintLayout) rootView, clTouch, etDiscount,
          etTotalPrice, etUnitPrice, etWeight, groupCount, ivAdd, ivClose, ivPic, ivSub, llBottom,
          llContent, llDiscount, llDiscountExample, llWeight, tvCancel, tvConfirm, tvCount,
          tvDiscount, tvDiscountExample80, tvDiscountExample85, tvDiscountExample90,
          tvDiscountExample95, tvPriceUnit, tvProductCode, tvProductName, tvTitle, tvWeightUnit,
          vAdd, vSub);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding that lacks one of its
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
