/*
 * Binds the views of the dialog_temporary_goods layout to final fields, including a
 * CommonKeypadView and three KeyBoardEditText inputs. inflate builds the tree and calls bind. bind
 * casts the root, then looks up each remaining id in a fixed order, and either builds the binding
 * or throws naming the first missing id. The field all is not looked up by id: it is the root
 * itself, so all and getRoot return the same object.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.keyboard.CommonKeypadView;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;

public final class DialogTemporaryGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills both from the one root view it is
   * given.
   */
  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final CommonKeypadView ckKeyBroad;

  @NonNull
  public final KeyBoardEditText etDanjia;

  @NonNull
  public final KeyBoardEditText etInput;

  @NonNull
  public final KeyBoardEditText etWeight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInputPt;

  @NonNull
  public final LinearLayout llKindType;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCzsp;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPtsp;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Private, so every instance comes from bind. The all and rootView arguments are always the same
   * object there.
   */
  private DialogTemporaryGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout all, @NonNull CommonKeypadView ckKeyBroad,
      @NonNull KeyBoardEditText etDanjia, @NonNull KeyBoardEditText etInput,
      @NonNull KeyBoardEditText etWeight, @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llInputPt, @NonNull LinearLayout llKindType,
      @NonNull LinearLayout llWeight, @NonNull TextView tvClean, @NonNull TextView tvConfirm,
      @NonNull TextView tvCzsp, @NonNull TextView tvPriceUnit, @NonNull TextView tvPtsp,
      @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.all = all;
    this.ckKeyBroad = ckKeyBroad;
    this.etDanjia = etDanjia;
    this.etInput = etInput;
    this.etWeight = etWeight;
    this.ivClose = ivClose;
    this.line = line;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llInputPt = llInputPt;
    this.llKindType = llKindType;
    this.llWeight = llWeight;
    this.tvClean = tvClean;
    this.tvConfirm = tvConfirm;
    this.tvCzsp = tvCzsp;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPtsp = tvPtsp;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogTemporaryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemporaryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root rather than parent. The
    // manual addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_temporary_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemporaryGoodsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // here even when child ids are also missing. The root is taken directly instead of being
      // found by id.
      ConstraintLayout all = (ConstraintLayout) rootView;

      // Lookup order fixes which missing id is reported. For example, if ck_key_broad and tv_ptsp
      // were both absent, the message would name ck_key_broad.
      id = R.id.ck_key_broad;
      // The generic result is cast to CommonKeypadView at assignment, so a different view type
      // under this id throws ClassCastException instead of breaking out.
      CommonKeypadView ckKeyBroad = ViewBindings.findChildViewById(rootView, id);
      if (ckKeyBroad == null) {
        break missingId;
      }

      id = R.id.et_danjia;
      // All three inputs must be KeyBoardEditText; a plain EditText under any of these ids fails
      // the assignment cast.
      KeyBoardEditText etDanjia = ViewBindings.findChildViewById(rootView, id);
      if (etDanjia == null) {
        break missingId;
      }

      id = R.id.et_input;
      KeyBoardEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_weight;
      KeyBoardEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // line is a plain View, so any view type under this id passes.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.ll_input_pt;
      LinearLayout llInputPt = ViewBindings.findChildViewById(rootView, id);
      if (llInputPt == null) {
        break missingId;
      }

      id = R.id.ll_kind_type;
      LinearLayout llKindType = ViewBindings.findChildViewById(rootView, id);
      if (llKindType == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_czsp;
      TextView tvCzsp = ViewBindings.findChildViewById(rootView, id);
      if (tvCzsp == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_ptsp;
      TextView tvPtsp = ViewBindings.findChildViewById(rootView, id);
      if (tvPtsp == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in all.
      return new DialogTemporaryGoodsBinding((ConstraintLayout) rootView, all, ckKeyBroad,
          etDanjia, etInput, etWeight, ivClose, line, llBottom, llContent, llInputPt, llKindType,
          llWeight, tvClean, tvConfirm, tvCzsp, tvPriceUnit, tvPtsp, tvWeightUnit);
    }
    // getResourceName turns the failed numeric id into its resource name for a readable message;
    // the throw ensures no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
