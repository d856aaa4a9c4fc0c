/*
 * Ties the views of the fragment_member_pay layout to typed final fields, so callers reach each
 * view without looking it up by id. An instance comes from either inflate overload, which inflates
 * the layout and passes its root to bind, or from calling bind directly on a view tree that
 * already exists. bind looks up 40 views under the root in a fixed order. If every view is
 * present, it passes them and the root to the private constructor. The first absent view stops the
 * work with an exception naming its resource id, and a bound instance only holds references set
 * once in the constructor.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.member.view.NewMemberLevelView;
import cn.pelvidor.lib.common.widget.keyboard.CommonKeypadView;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements ViewBinding so getRoot exposes the layout root. The constructor is private, so
 * instances come only from the static inflate and bind methods below.
 */
public final class FragmentMemberPayBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type is ConstraintLayout because bind casts
   * the incoming root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonKeypadView ckKeyBroad;

  @NonNull
  public final ConstraintLayout clBackLayout;

  @NonNull
  public final ConstraintLayout clMemberDiscountLayout;

  @NonNull
  public final ConstraintLayout clMemberInfo;

  @NonNull
  public final ConstraintLayout clMoneyInfo;

  @NonNull
  public final ConstraintLayout clTopInfo;

  /**
   * Both this field and etScore use the project's KeyBoardEditText class, so bind requires the
   * views at et_balance_pay and et_score to be of that class or a subclass.
   */
  @NonNull
  public final KeyBoardEditText etBalancePay;

  @NonNull
  public final KeyBoardEditText etScore;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llEditMemberInfo;

  @NonNull
  public final LinearLayout llExist;

  @NonNull
  public final LinearLayout llInputBalanceLayout;

  @NonNull
  public final LinearLayout llInputScoreLayout;

  @NonNull
  public final LinearLayout llPay;

  /**
   * Declared as the project view NewMemberLevelView, so the view found at member_level_view must
   * be an instance of it for bind to succeed.
   */
  @NonNull
  public final NewMemberLevelView memberLevelView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * SwitchButton comes from the com.kyleduo.switchbutton library, not from the Android framework
   * widget set.
   */
  @NonNull
  public final SwitchButton sbMemberDiscount;

  @NonNull
  public final Space spaceNickName;

  @NonNull
  public final TextView tvAllUse;

  @NonNull
  public final TextView tvBalancePayAmt;

  @NonNull
  public final TextView tvEnabledScoreLayout;

  @NonNull
  public final TextView tvMemberBalanceRecharge;

  @NonNull
  public final TextView tvMemberBalanceTitle;

  @NonNull
  public final TextView tvMemberBalanceUnit;

  @NonNull
  public final TextView tvMemberBalanceValue;

  @NonNull
  public final TextView tvMemberDiscountAmt;

  @NonNull
  public final TextView tvMemberDiscountTip;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrderResetAmt;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvScoreBalance;

  @NonNull
  public final TextView tvScoreTips;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field, viewLine2 and viewSwitch are typed as plain View, so any caller needing subtype
   * methods must cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewSwitch;

  private FragmentMemberPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonKeypadView ckKeyBroad, @NonNull ConstraintLayout clBackLayout,
      @NonNull ConstraintLayout clMemberDiscountLayout, @NonNull ConstraintLayout clMemberInfo,
      @NonNull ConstraintLayout clMoneyInfo, @NonNull ConstraintLayout clTopInfo,
      @NonNull KeyBoardEditText etBalancePay, @NonNull KeyBoardEditText etScore,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottomContent, @NonNull LinearLayout llEditMemberInfo,
      @NonNull LinearLayout llExist, @NonNull LinearLayout llInputBalanceLayout,
      @NonNull LinearLayout llInputScoreLayout, @NonNull LinearLayout llPay,
      @NonNull NewMemberLevelView memberLevelView, @NonNull NestedScrollView nestedScrollView,
      @NonNull SwitchButton sbMemberDiscount, @NonNull Space spaceNickName,
      @NonNull TextView tvAllUse, @NonNull TextView tvBalancePayAmt,
      @NonNull TextView tvEnabledScoreLayout, @NonNull TextView tvMemberBalanceRecharge,
      @NonNull TextView tvMemberBalanceTitle, @NonNull TextView tvMemberBalanceUnit,
      @NonNull TextView tvMemberBalanceValue, @NonNull TextView tvMemberDiscountAmt,
      @NonNull TextView tvMemberDiscountTip, @NonNull TextView tvNickName,
      @NonNull TextView tvOrderResetAmt, @NonNull TextView tvPhone, @NonNull TextView tvRecharge,
      @NonNull TextView tvScoreBalance, @NonNull TextView tvScoreTips,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvTitle, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewSwitch) {
    // Plain reference assignments with no checks; the non-null guarantee rests entirely on the
    // lookups in bind.
    this.rootView = rootView;
    this.ckKeyBroad = ckKeyBroad;
    this.clBackLayout = clBackLayout;
    this.clMemberDiscountLayout = clMemberDiscountLayout;
    this.clMemberInfo = clMemberInfo;
    this.clMoneyInfo = clMoneyInfo;
    this.clTopInfo = clTopInfo;
    this.etBalancePay = etBalancePay;
    this.etScore = etScore;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llBottomContent = llBottomContent;
    this.llEditMemberInfo = llEditMemberInfo;
    this.llExist = llExist;
    this.llInputBalanceLayout = llInputBalanceLayout;
    this.llInputScoreLayout = llInputScoreLayout;
    this.llPay = llPay;
    this.memberLevelView = memberLevelView;
    this.nestedScrollView = nestedScrollView;
    this.sbMemberDiscount = sbMemberDiscount;
    this.spaceNickName = spaceNickName;
    this.tvAllUse = tvAllUse;
    this.tvBalancePayAmt = tvBalancePayAmt;
    this.tvEnabledScoreLayout = tvEnabledScoreLayout;
    this.tvMemberBalanceRecharge = tvMemberBalanceRecharge;
    this.tvMemberBalanceTitle = tvMemberBalanceTitle;
    this.tvMemberBalanceUnit = tvMemberBalanceUnit;
    this.tvMemberBalanceValue = tvMemberBalanceValue;
    this.tvMemberDiscountAmt = tvMemberDiscountAmt;
    this.tvMemberDiscountTip = tvMemberDiscountTip;
    this.tvNickName = tvNickName;
    this.tvOrderResetAmt = tvOrderResetAmt;
    this.tvPhone = tvPhone;
    this.tvRecharge = tvRecharge;
    this.tvScoreBalance = tvScoreBalance;
    this.tvScoreTips = tvScoreTips;
    this.tvScoreTitle = tvScoreTitle;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, after its cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means LayoutInflater has no parent to build layout params
    // from, so the root's own layout_ attributes are not applied until some caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate with true returns the
    // parent rather than the inflated root, and bind needs the layout's own root. Passing the
    // parent still lets the inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_member_pay, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The root is attached before bind runs, so if bind then throws, the
    // root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view or wrong root type surfaces from this call, after inflation has already
    // happened.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. Leaving the block
    // without returning only happens through a break, so the code after the block runs only for a
    // missing view.
    missingId: {
      // id is set before every lookup, so after a break it holds the id that was not found. For
      // example, if ck_key_broad is found but cl_back_layout is not, id equals R.id.cl_back_layout
      // when the block exits, and the earlier result is discarded.
      id = R.id.ck_key_broad;
      // findChildViewById searches below rootView and returns a generic result. The assignment
      // casts it to the declared type, so a view of the wrong class at this id throws
      // ClassCastException here instead of taking the missing-id path.
      CommonKeypadView ckKeyBroad = ViewBindings.findChildViewById(rootView, id);
      if (ckKeyBroad == null) {
        break missingId;
      }

      id = R.id.cl_back_layout;
      ConstraintLayout clBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBackLayout == null) {
        break missingId;
      }

      id = R.id.cl_member_discount_layout;
      ConstraintLayout clMemberDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMemberDiscountLayout == null) {
        break missingId;
      }

      id = R.id.cl_member_info;
      ConstraintLayout clMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMemberInfo == null) {
        break missingId;
      }

      id = R.id.cl_money_info;
      ConstraintLayout clMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMoneyInfo == null) {
        break missingId;
      }

      id = R.id.cl_top_info;
      ConstraintLayout clTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopInfo == null) {
        break missingId;
      }

      id = R.id.et_balance_pay;
      KeyBoardEditText etBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (etBalancePay == null) {
        break missingId;
      }

      id = R.id.et_score;
      KeyBoardEditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_content;
      LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContent == null) {
        break missingId;
      }

      id = R.id.ll_edit_member_info;
      LinearLayout llEditMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEditMemberInfo == null) {
        break missingId;
      }

      id = R.id.ll_exist;
      LinearLayout llExist = ViewBindings.findChildViewById(rootView, id);
      if (llExist == null) {
        break missingId;
      }

      id = R.id.ll_input_balance_layout;
      LinearLayout llInputBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInputBalanceLayout == null) {
        break missingId;
      }

      id = R.id.ll_input_score_layout;
      LinearLayout llInputScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInputScoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      // This lookup only succeeds if the layout declares a NewMemberLevelView, or a subclass, at
      // this id; a plain View there would fail the cast.
      id = R.id.member_level_view;
      NewMemberLevelView memberLevelView = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The view at sb_member_discount must be a SwitchButton from the library, not the framework
      // Switch, or the cast fails.
      id = R.id.sb_member_discount;
      SwitchButton sbMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (sbMemberDiscount == null) {
        break missingId;
      }

      id = R.id.space_nick_name;
      Space spaceNickName = ViewBindings.findChildViewById(rootView, id);
      if (spaceNickName == null) {
        break missingId;
      }

      id = R.id.tv_all_use;
      TextView tvAllUse = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUse == null) {
        break missingId;
      }

      id = R.id.tv_balance_pay_amt;
      TextView tvBalancePayAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePayAmt == null) {
        break missingId;
      }

      id = R.id.tv_enabled_score_layout;
      TextView tvEnabledScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabledScoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_member_balance_recharge;
      TextView tvMemberBalanceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBalanceRecharge == null) {
        break missingId;
      }

      id = R.id.tv_member_balance_title;
      TextView tvMemberBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_balance_unit;
      TextView tvMemberBalanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBalanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_member_balance_value;
      TextView tvMemberBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_member_discount_amt;
      TextView tvMemberDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDiscountAmt == null) {
        break missingId;
      }

      id = R.id.tv_member_discount_tip;
      TextView tvMemberDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDiscountTip == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_order_reset_amt;
      TextView tvOrderResetAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderResetAmt == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_score_balance;
      TextView tvScoreBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBalance == null) {
        break missingId;
      }

      id = R.id.tv_score_tips;
      TextView tvScoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTips == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These last three lookups accept any View subclass, so only a missing id can stop them.
      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // This is the final lookup in the block. Reaching the next statement means all 40 ids
      // resolved.
      id = R.id.view_switch;
      View viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. If rootView is not a ConstraintLayout, a
      // ClassCastException is thrown here even though every child was found.
      return new FragmentMemberPayBinding((ConstraintLayout) rootView, ckKeyBroad, clBackLayout,
          clMemberDiscountLayout, clMemberInfo, clMoneyInfo, clTopInfo, etBalancePay, etScore,
          ivAvatar, ivBack, llBottomContent, llEditMemberInfo, llExist, llInputBalanceLayout,
          llInputScoreLayout, llPay, memberLevelView, nestedScrollView, sbMemberDiscount,
          spaceNickName, tvAllUse, tvBalancePayAmt, tvEnabledScoreLayout, tvMemberBalanceRecharge,
          tvMemberBalanceTitle, tvMemberBalanceUnit, tvMemberBalanceValue, tvMemberDiscountAmt,
          tvMemberDiscountTip, tvNickName, tvOrderResetAmt, tvPhone, tvRecharge, tvScoreBalance,
          tvScoreTips, tvScoreTitle, tvTitle, viewLine1, viewLine2, viewSwitch);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry form for the message. This local variable shares its name with the block
    // label, which Java allows because labels use a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The method signals the error by throwing instead of returning null, which keeps its @NonNull
    // return promise. The message text is the fixed prefix joined to the resource name from the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
