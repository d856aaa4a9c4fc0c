/*
 * Binds the dialog_adjust_pay_mode_price layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up fifteen child views by id, then either builds the binding
 * or throws, naming the first id it could not find. bind can also be called directly on a tree
 * inflated elsewhere. Either way, each public field is set once in the private constructor and is
 * final. The root must be a ConstraintLayout, because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.keyboard.CommonKeypadView;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;

/**
 * 支付方式改价
 */
public final class DialogAdjustPayModePriceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the very view object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only holds the keypad reference; nothing here connects it to etInput, so any wiring between
   * them is done by the code using this binding.
   */
  @NonNull
  public final CommonKeypadView ckKeyBroad;

  @NonNull
  public final KeyBoardEditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAdjustType;

  @NonNull
  public final LinearLayout llDiscountExample;

  /**
   * The four tvDiscountExample fields map to ids ending in _80, _85, _90 and _95. The binding
   * assigns them no text or listeners.
   */
  @NonNull
  public final TextView tvDiscountExample80;

  @NonNull
  public final TextView tvDiscountExample85;

  @NonNull
  public final TextView tvDiscountExample90;

  @NonNull
  public final TextView tvDiscountExample95;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * tvZddz, tvZdgj and tvZdjm map to tv_zddz, tv_zdgj and tv_zdjm, the last three ids bind looks
   * up, in that order.
   */
  @NonNull
  public final TextView tvZddz;

  @NonNull
  public final TextView tvZdgj;

  @NonNull
  public final TextView tvZdjm;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   * Each argument is stored unchanged.
   */
  private DialogAdjustPayModePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonKeypadView ckKeyBroad, @NonNull KeyBoardEditText etInput,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAdjustType,
      @NonNull LinearLayout llDiscountExample, @NonNull TextView tvDiscountExample80,
      @NonNull TextView tvDiscountExample85, @NonNull TextView tvDiscountExample90,
      @NonNull TextView tvDiscountExample95, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvUnit, @NonNull TextView tvZddz,
      @NonNull TextView tvZdgj, @NonNull TextView tvZdjm) {
    this.rootView = rootView;
    this.ckKeyBroad = ckKeyBroad;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.llAdjustType = llAdjustType;
    this.llDiscountExample = llDiscountExample;
    this.tvDiscountExample80 = tvDiscountExample80;
    this.tvDiscountExample85 = tvDiscountExample85;
    this.tvDiscountExample90 = tvDiscountExample90;
    this.tvDiscountExample95 = tvDiscountExample95;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvUnit = tvUnit;
    this.tvZddz = tvZddz;
    this.tvZdgj = tvZdgj;
    this.tvZdjm = tvZdjm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params from the root element's layout_
   * attributes. Those are applied only once the view is added to a parent later.
   */
  @NonNull
  public static DialogAdjustPayModePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustPayModePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below. With attach true, LayoutInflater returns
    // the parent, not the inflated root, and bind would get the wrong view. Passing parent still
    // lets the inflater build layout params for that parent type.
    View root = inflater.inflate(R.layout.dialog_adjust_pay_mode_price, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, and the first absent one ends the search. For example, with
   * both et_input and iv_close missing, only et_input is reported.
   */
  @NonNull
  public static DialogAdjustPayModePriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ck_key_broad;
      CommonKeypadView ckKeyBroad = ViewBindings.findChildViewById(rootView, id);
      if (ckKeyBroad == null) {
        break missingId;
      }

      id = R.id.et_input;
      KeyBoardEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_adjust_type;
      LinearLayout llAdjustType = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustType == null) {
        break missingId;
      }

      id = R.id.ll_discount_example;
      LinearLayout llDiscountExample = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountExample == null) {
        break missingId;
      }

      id = R.id.tv_discount_example_80;
      TextView tvDiscountExample80 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountExample80 == null) {
        break missingId;
      }

      id = R.id.tv_discount_example_85;
      TextView tvDiscountExample85 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountExample85 == null) {
        break missingId;
      }

      id = R.id.tv_discount_example_90;
      TextView tvDiscountExample90 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountExample90 == null) {
        break missingId;
      }

      id = R.id.tv_discount_example_95;
      TextView tvDiscountExample95 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountExample95 == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_zddz;
      TextView tvZddz = ViewBindings.findChildViewById(rootView, id);
      if (tvZddz == null) {
        break missingId;
      }

      id = R.id.tv_zdgj;
      TextView tvZdgj = ViewBindings.findChildViewById(rootView, id);
      if (tvZdgj == null) {
        break missingId;
      }

      id = R.id.tv_zdjm;
      TextView tvZdjm = ViewBindings.findChildViewById(rootView, id);
      if (tvZdjm == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogAdjustPayModePriceBinding((ConstraintLayout) rootView, ckKeyBroad, etInput,
          ivClose, llAdjustType, llDiscountExample, tvDiscountExample80, tvDiscountExample85,
          tvDiscountExample90, tvDiscountExample95, tvDiscountPrice, tvDiscountTitle, tvUnit,
          tvZddz, tvZdgj, tvZdjm);
    }
    // getResourceName gives the package:type/entry form. A missing et_input is therefore reported
    // with a name ending in :id/et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
