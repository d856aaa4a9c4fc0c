/*
 * Binds the views of the dialog_market_price layout to typed final fields so callers can reach
 * them without their own lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind checks 17 child ids in a fixed order and builds the instance only when all are found.
 * The first missing id stops the checks and is reported by its resource name. The fields are set
 * once in the constructor and never reassigned, so a binding always reflects the view tree it was
 * built from.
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

public final class DialogMarketPriceBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind makes it the same object as the public
   * field all.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills this by casting the root itself, so it and getRoot() are one
   * view.
   */
  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final CommonKeypadView ckKeyBroad;

  @NonNull
  public final KeyBoardEditText etDanjia;

  @NonNull
  public final KeyBoardEditText etWeight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsWeight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView txWeight;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private DialogMarketPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout all, @NonNull CommonKeypadView ckKeyBroad,
      @NonNull KeyBoardEditText etDanjia, @NonNull KeyBoardEditText etWeight,
      @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull View line1,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llPrice, @NonNull LinearLayout llWeight,
      @NonNull TextView tvClean, @NonNull TextView tvConfirm, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvTips, @NonNull TextView tvTipsWeight, @NonNull TextView tvTitle,
      @NonNull TextView tvWeightUnit, @NonNull TextView txWeight) {
    this.rootView = rootView;
    this.all = all;
    this.ckKeyBroad = ckKeyBroad;
    this.etDanjia = etDanjia;
    this.etWeight = etWeight;
    this.ivClose = ivClose;
    this.line = line;
    this.line1 = line1;
    this.llAll = llAll;
    this.llPrice = llPrice;
    this.llWeight = llWeight;
    this.tvClean = tvClean;
    this.tvConfirm = tvConfirm;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTips = tvTips;
    this.tvTipsWeight = tvTipsWeight;
    this.tvTitle = tvTitle;
    this.tvWeightUnit = tvWeightUnit;
    this.txWeight = txWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static DialogMarketPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_* attributes, so the root
    // gets default layout params once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that parent, but attaching is
    // left to the next step, keeping the returned root the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_market_price, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup that fails breaks out of this labeled block, skipping the constructor and
    // reaching the throw below with id still holding the failing resource id.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // checked.
      ConstraintLayout all = (ConstraintLayout) rootView;
      id = R.id.ck_key_broad;
      // findChildViewById searches the root's descendants, not the root itself, and its result is
      // cast to the declared type, so a view of another class under this id fails with
      // ClassCastException.
      CommonKeypadView ckKeyBroad = ViewBindings.findChildViewById(rootView, id);
      if (ckKeyBroad == null) {
        break missingId;
      }

      id = R.id.et_danjia;
      KeyBoardEditText etDanjia = ViewBindings.findChildViewById(rootView, id);
      if (etDanjia == null) {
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
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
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

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_weight;
      TextView tvTipsWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsWeight == null) {
        break missingId;
      }

      // This id is spelled tvTitle in camelCase rather than with underscores; it must match the
      // layout's id exactly or the lookup returns null.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tx_weight;
      TextView txWeight = ViewBindings.findChildViewById(rootView, id);
      if (txWeight == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed; the root is passed twice, as rootView and as
      // all.
      return new DialogMarketPriceBinding((ConstraintLayout) rootView, all, ckKeyBroad, etDanjia,
          etWeight, ivClose, line, line1, llAll, llPrice, llWeight, tvClean, tvConfirm, tvPriceUnit,
          tvTips, tvTipsWeight, tvTitle, tvWeightUnit, txWeight);
    }
    // getResourceName returns the full package:type/entry form; for example, if ck_key_broad and
    // et_danjia are found but et_weight is missing, id holds R.id.et_weight and the message ends
    // in id/et_weight.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; later ids are never checked once one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
