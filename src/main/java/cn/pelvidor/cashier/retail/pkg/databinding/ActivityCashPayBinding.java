/*
 * Holds typed references to the views of the activity_cash_pay layout, so callers read fields
 * instead of searching by id. inflate creates the layout and passes its root to bind, which looks
 * up each required child in turn and throws with the resource name of the first one absent. The
 * included title is wrapped in its own CommonLayoutTopTitleBinding rather than kept as a plain
 * view. Fields are final and set only by the private constructor, reached through inflate or bind.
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
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;
import cn.pelvidor.lib.common.widget.keyboard.CommonKeypadView;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityCashPayBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonKeypadView ckKeyBroad;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final KeyBoardEditText etInput;

  /**
   * A nested binding over the included title layout, not a raw view.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llPayExample;

  @NonNull
  public final SwitchButton sbCashNoConfirm;

  @NonNull
  public final TextView tvPayExample10;

  @NonNull
  public final TextView tvPayExample100;

  @NonNull
  public final TextView tvPayExample20;

  @NonNull
  public final TextView tvPayExample50;

  @NonNull
  public final OPPOSansHeavyTextView tvReceivableAmount;

  @NonNull
  public final TextView tvRemainingPrice;

  @NonNull
  public final TextView tvRemainingTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private: bind is its only caller, and only after every view has been found.
   */
  private ActivityCashPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonKeypadView ckKeyBroad, @NonNull ConstraintLayout clBottom,
      @NonNull KeyBoardEditText etInput, @NonNull CommonLayoutTopTitleBinding includeTitle,
      @NonNull LinearLayout llPayExample, @NonNull SwitchButton sbCashNoConfirm,
      @NonNull TextView tvPayExample10, @NonNull TextView tvPayExample100,
      @NonNull TextView tvPayExample20, @NonNull TextView tvPayExample50,
      @NonNull OPPOSansHeavyTextView tvReceivableAmount, @NonNull TextView tvRemainingPrice,
      @NonNull TextView tvRemainingTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ckKeyBroad = ckKeyBroad;
    this.clBottom = clBottom;
    this.etInput = etInput;
    this.includeTitle = includeTitle;
    this.llPayExample = llPayExample;
    this.sbCashNoConfirm = sbCashNoConfirm;
    this.tvPayExample10 = tvPayExample10;
    this.tvPayExample100 = tvPayExample100;
    this.tvPayExample20 = tvPayExample20;
    this.tvPayExample50 = tvPayExample50;
    this.tvReceivableAmount = tvReceivableAmount;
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
  public static ActivityCashPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the parent still supplies
    // layout params and the view is added explicitly below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cash_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root after any attach, so both paths go through the same lookups.
    return bind(root);
  }

  @NonNull
  public static ActivityCashPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both cl_bottom and tv_unit are absent, the search stops at cl_bottom, so only that id
    // reaches the error message and later views are never looked up.
    missingId: {
      id = R.id.ck_key_broad;
      // findChildViewById searches the children of rootView and returns null when none has this
      // id, which the next check turns into a break.
      CommonKeypadView ckKeyBroad = ViewBindings.findChildViewById(rootView, id);
      if (ckKeyBroad == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.et_input;
      KeyBoardEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because its binding is built from it on the next step.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the included view so that its own children are reached through binding_includeTitle.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.ll_pay_example;
      LinearLayout llPayExample = ViewBindings.findChildViewById(rootView, id);
      if (llPayExample == null) {
        break missingId;
      }

      id = R.id.sb_cash_no_confirm;
      SwitchButton sbCashNoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sbCashNoConfirm == null) {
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

      id = R.id.tv_receivable_amount;
      OPPOSansHeavyTextView tvReceivableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableAmount == null) {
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

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCashPayBinding((ConstraintLayout) rootView, ckKeyBroad, clBottom, etInput,
          binding_includeTitle, llPayExample, sbCashNoConfirm, tvPayExample10, tvPayExample100,
          tvPayExample20, tvPayExample50, tvReceivableAmount, tvRemainingPrice, tvRemainingTitle,
          tvUnit);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // package:id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking any required view fails at bind time
    // instead of later, when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
