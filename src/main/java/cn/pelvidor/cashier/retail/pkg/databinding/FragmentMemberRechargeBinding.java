/*
 * Holds typed references to the views of the member recharge layout, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds each of the seventeen required child views by id and hands them,
 * with the root, to the private constructor. bind can also be called directly on a view already
 * inflated from the same layout. If any required view is absent, bind throws instead of returning
 * a partial object, so every public field is set once and is never null afterwards.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class FragmentMemberRechargeBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is kept private and exposed through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMemberInfo;

  @NonNull
  public final LinearLayout clRechargeActionLayout;

  @NonNull
  public final EditText etRechargeAmt;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final LinearLayout llPrintLayout;

  @NonNull
  public final RecyclerView rvPayWays;

  @NonNull
  public final RecyclerView rvRechargeAction;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirmRecharge;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRechargeActionTitle;

  @NonNull
  public final TextView tvRechargeAmtText;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every view has been checked for null. It only
   * stores the references it is given.
   */
  private FragmentMemberRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMemberInfo, @NonNull LinearLayout clRechargeActionLayout,
      @NonNull EditText etRechargeAmt, @NonNull ImageView ivAvatar, @NonNull ImageView ivPrint,
      @NonNull LinearLayout llPrintLayout, @NonNull RecyclerView rvPayWays,
      @NonNull RecyclerView rvRechargeAction, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvConfirmRecharge,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone,
      @NonNull TextView tvRechargeActionTitle, @NonNull TextView tvRechargeAmtText,
      @NonNull TextView tvScore, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clMemberInfo = clMemberInfo;
    this.clRechargeActionLayout = clRechargeActionLayout;
    this.etRechargeAmt = etRechargeAmt;
    this.ivAvatar = ivAvatar;
    this.ivPrint = ivPrint;
    this.llPrintLayout = llPrintLayout;
    this.rvPayWays = rvPayWays;
    this.rvRechargeAction = rvRechargeAction;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvConfirmRecharge = tvConfirmRecharge;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvRechargeActionTitle = tvRechargeActionTitle;
    this.tvRechargeAmtText = tvRechargeAmtText;
    this.tvScore = tvScore;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root stored at construction, so the object and all its fields stay tied to that
   * one view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentMemberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit that parent.
   * Attaching is done here by hand with addView, because inflating with attach set to true would
   * return the parent instead of the layout's own root, and bind needs that root. When
   * attachToParent is true, parent must not be null, as addView is called on it.
   */
  @NonNull
  public static FragmentMemberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id in a fixed order and stops at the first one not
   * found. For example, if both tv_phone and tv_score are absent, only tv_phone is reported.
   * rootView must be the root of this layout, since it is cast to LinearLayout when the object is
   * built.
   */
  @NonNull
  public static FragmentMemberRechargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The labelled block lets any failed lookup skip past the constructor call and go straight to
    // the error path after the block.
    missingId: {
      id = R.id.cl_member_info;
      LinearLayout clMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMemberInfo == null) {
        break missingId;
      }

      id = R.id.cl_recharge_action_layout;
      LinearLayout clRechargeActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRechargeActionLayout == null) {
        break missingId;
      }

      id = R.id.et_recharge_amt;
      EditText etRechargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (etRechargeAmt == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ll_print_layout;
      LinearLayout llPrintLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrintLayout == null) {
        break missingId;
      }

      id = R.id.rv_pay_ways;
      RecyclerView rvPayWays = ViewBindings.findChildViewById(rootView, id);
      if (rvPayWays == null) {
        break missingId;
      }

      id = R.id.rv_recharge_action;
      RecyclerView rvRechargeAction = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_confirm_recharge;
      TextView tvConfirmRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRecharge == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_recharge_action_title;
      TextView tvRechargeActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amt_text;
      TextView tvRechargeAmtText = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmtText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentMemberRechargeBinding((LinearLayout) rootView, clMemberInfo,
          clRechargeActionLayout, etRechargeAmt, ivAvatar, ivPrint, llPrintLayout, rvPayWays,
          rvRechargeAction, toolbar, tvBalance, tvConfirmRecharge, tvNickName, tvPhone,
          tvRechargeActionTitle, tvRechargeAmtText, tvScore, viewLine);
    }
    // getResourceName turns the numeric id into its readable name of the form package:id/entry,
    // for example ending in id/tv_phone when that view is missing, so the message names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks any required view fail at binding time rather than
    // later, when that view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
