/*
 * Binds the dialog_input_mode_pay_amount layout under a ConstraintLayout root. It holds a keypad,
 * an input field, an included title, four tvPayExample texts, the tv_remaining labels and a unit
 * text. inflate creates the tree and bind resolves eleven ids in order. The included title is
 * found as a plain View and wrapped in its own CommonLayoutDialogTitleBinding, so this binding
 * nests another binding instead of exposing that view. The first missing id stops binding and is
 * named in the thrown exception.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.databinding.CommonLayoutDialogTitleBinding;
import cn.pelvidor.lib.common.widget.keyboard.CommonKeypadView;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;

public final class DialogInputModePayAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonKeypadView ckKeyBroad;

  @NonNull
  public final KeyBoardEditText etInput;

  /**
   * Built by passing the view with id include_title to CommonLayoutDialogTitleBinding.bind. The
   * field holds that binding, not a View.
   */
  @NonNull
  public final CommonLayoutDialogTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llPayExample;

  /**
   * The pay-example fields are named by id suffix and sorted as text (10, 100, 20, 50), both here
   * and in bind.
   */
  @NonNull
  public final TextView tvPayExample10;

  @NonNull
  public final TextView tvPayExample100;

  @NonNull
  public final TextView tvPayExample20;

  @NonNull
  public final TextView tvPayExample50;

  @NonNull
  public final TextView tvRemainingPrice;

  @NonNull
  public final TextView tvRemainingTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Takes the nested title binding rather than the raw include view. Only bind calls it, once
   * every lookup has succeeded.
   */
  private DialogInputModePayAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonKeypadView ckKeyBroad, @NonNull KeyBoardEditText etInput,
      @NonNull CommonLayoutDialogTitleBinding includeTitle, @NonNull LinearLayout llPayExample,
      @NonNull TextView tvPayExample10, @NonNull TextView tvPayExample100,
      @NonNull TextView tvPayExample20, @NonNull TextView tvPayExample50,
      @NonNull TextView tvRemainingPrice, @NonNull TextView tvRemainingTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ckKeyBroad = ckKeyBroad;
    this.etInput = etInput;
    this.includeTitle = includeTitle;
    this.llPayExample = llPayExample;
    this.tvPayExample10 = tvPayExample10;
    this.tvPayExample100 = tvPayExample100;
    this.tvPayExample20 = tvPayExample20;
    this.tvPayExample50 = tvPayExample50;
    this.tvRemainingPrice = tvRemainingPrice;
    this.tvRemainingTitle = tvRemainingTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputModePayAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputModePayAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the inflated root; with attach true, LayoutInflater
    // returns parent instead. parent still supplies the type of layout params built for the root.
    View root = inflater.inflate(R.layout.dialog_input_mode_pay_amount, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputModePayAmountBinding bind(@NonNull View rootView) {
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

      // Looked up as a plain View, because the field stores a binding of the include rather than
      // its view type.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the later ids are checked. It is
      // therefore bound even if a view looked up afterward turns out to be missing and bind
      // throws.
      CommonLayoutDialogTitleBinding binding_includeTitle = CommonLayoutDialogTitleBinding.bind(includeTitle);

      id = R.id.ll_pay_example;
      LinearLayout llPayExample = ViewBindings.findChildViewById(rootView, id);
      if (llPayExample == null) {
        break missingId;
      }

      id = R.id.tv_pay_example_10;
      TextView tvPayExample10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayExample10 == null) {
        break missingId;
      }

      id = R.id.tv_pay_example_100;
      TextView tvPayExample100 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayExample100 == null) {
        break missingId;
      }

      id = R.id.tv_pay_example_20;
      TextView tvPayExample20 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayExample20 == null) {
        break missingId;
      }

      id = R.id.tv_pay_example_50;
      TextView tvPayExample50 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayExample50 == null) {
        break missingId;
      }

      id = R.id.tv_remaining_price;
      TextView tvRemainingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPrice == null) {
        break missingId;
      }

      id = R.id.tv_remaining_title;
      TextView tvRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Argument order must match the constructor. The four tvPayExample values are all TextView,
      // so swapping two of them would compile and bind the wrong views.
      return new DialogInputModePayAmountBinding((ConstraintLayout) rootView, ckKeyBroad, etInput,
          binding_includeTitle, llPayExample, tvPayExample10, tvPayExample100, tvPayExample20,
          tvPayExample50, tvRemainingPrice, tvRemainingTitle, tvUnit);
    }
    // For example, if ll_pay_example is absent, the include has already been bound. id still holds
    // R.id.ll_pay_example at the break, and the message ends with :id/ll_pay_example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
