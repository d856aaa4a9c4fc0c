/*
 * Binds the views of the dialog_member_statistic_info layout to typed final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up 16 child ids in a fixed
 * order, stopping at the first one that is missing and throwing with its resource name. Only when
 * every lookup succeeds does it cast the root and call the private constructor, which stores each
 * view once. Unlike the other bindings, no public field aliases the root; it is reached only
 * through getRoot.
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
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class DialogMemberStatisticInfoBinding implements ViewBinding {
  /**
   * Only reference to the root; no public field points to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRechargeLayout1;

  @NonNull
  public final LinearLayout llRechargeLayout2;

  @NonNull
  public final LinearLayout llScoreLayout;

  @NonNull
  public final OPPOSansHeavyTextView tvActAmt;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final OPPOSansHeavyTextView tvMemberBalance;

  @NonNull
  public final OPPOSansHeavyTextView tvRechargeGive;

  @NonNull
  public final OPPOSansHeavyTextView tvScoreBalance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OPPOSansHeavyTextView tvTotalActAmt;

  @NonNull
  public final OPPOSansHeavyTextView tvTotalEffectScore;

  @NonNull
  public final OPPOSansHeavyTextView tvTotalRechargeAmt;

  @NonNull
  public final OPPOSansHeavyTextView tvTotalRechargeGive;

  @NonNull
  public final OPPOSansHeavyTextView tvTotalScore;

  @NonNull
  public final OPPOSansHeavyTextView tvTotalXhScore;

  /**
   * Private; bind calls it only after all 16 lookups have returned views, so every field is
   * non-null.
   */
  private DialogMemberStatisticInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llRechargeLayout1,
      @NonNull LinearLayout llRechargeLayout2, @NonNull LinearLayout llScoreLayout,
      @NonNull OPPOSansHeavyTextView tvActAmt, @NonNull TextView tvKnow,
      @NonNull OPPOSansHeavyTextView tvMemberBalance, @NonNull OPPOSansHeavyTextView tvRechargeGive,
      @NonNull OPPOSansHeavyTextView tvScoreBalance, @NonNull TextView tvTitle,
      @NonNull OPPOSansHeavyTextView tvTotalActAmt,
      @NonNull OPPOSansHeavyTextView tvTotalEffectScore,
      @NonNull OPPOSansHeavyTextView tvTotalRechargeAmt,
      @NonNull OPPOSansHeavyTextView tvTotalRechargeGive,
      @NonNull OPPOSansHeavyTextView tvTotalScore, @NonNull OPPOSansHeavyTextView tvTotalXhScore) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llRechargeLayout1 = llRechargeLayout1;
    this.llRechargeLayout2 = llRechargeLayout2;
    this.llScoreLayout = llScoreLayout;
    this.tvActAmt = tvActAmt;
    this.tvKnow = tvKnow;
    this.tvMemberBalance = tvMemberBalance;
    this.tvRechargeGive = tvRechargeGive;
    this.tvScoreBalance = tvScoreBalance;
    this.tvTitle = tvTitle;
    this.tvTotalActAmt = tvTotalActAmt;
    this.tvTotalEffectScore = tvTotalEffectScore;
    this.tvTotalRechargeAmt = tvTotalRechargeAmt;
    this.tvTotalRechargeGive = tvTotalRechargeGive;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalXhScore = tvTotalXhScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogMemberStatisticInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root element's layout_* attributes are dropped and default
    // params are used when the view is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberStatisticInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_member_statistic_info, parent, false);
    // Precondition: parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberStatisticInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and leaving in
    // id the value the error message needs.
    missingId: {
      // Unlike some layouts, the root is not cast before these lookups, so a missing child is
      // reported even if the root has the wrong class.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The _1 and _2 suffixes in the ids map to the 1 and 2 suffixes in the field names; each
      // lookup must use the id the layout declares.
      id = R.id.ll_recharge_layout_1;
      LinearLayout llRechargeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_recharge_layout_2;
      LinearLayout llRechargeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_score_layout;
      LinearLayout llScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_act_amt;
      // The lookup result is cast to OPPOSansHeavyTextView, so the layout must declare that class
      // for this id or a ClassCastException follows.
      OPPOSansHeavyTextView tvActAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvActAmt == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_member_balance;
      OPPOSansHeavyTextView tvMemberBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge_give;
      OPPOSansHeavyTextView tvRechargeGive = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeGive == null) {
        break missingId;
      }

      id = R.id.tv_score_balance;
      OPPOSansHeavyTextView tvScoreBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBalance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_act_amt;
      OPPOSansHeavyTextView tvTotalActAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalActAmt == null) {
        break missingId;
      }

      id = R.id.tv_total_effect_score;
      OPPOSansHeavyTextView tvTotalEffectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEffectScore == null) {
        break missingId;
      }

      id = R.id.tv_total_recharge_amt;
      OPPOSansHeavyTextView tvTotalRechargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRechargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_total_recharge_give;
      OPPOSansHeavyTextView tvTotalRechargeGive = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRechargeGive == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      OPPOSansHeavyTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_total_xh_score;
      OPPOSansHeavyTextView tvTotalXhScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalXhScore == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new DialogMemberStatisticInfoBinding((ConstraintLayout) rootView, ivClose,
          llRechargeLayout1, llRechargeLayout2, llScoreLayout, tvActAmt, tvKnow, tvMemberBalance,
          tvRechargeGive, tvScoreBalance, tvTitle, tvTotalActAmt, tvTotalEffectScore,
          tvTotalRechargeAmt, tvTotalRechargeGive, tvTotalScore, tvTotalXhScore);
    }
    // For example, if every view up to tv_title is found but tv_total_act_amt is missing, id holds
    // R.id.tv_total_act_amt and getResourceName gives its package:id/tv_total_act_amt form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; later ids are never checked after a
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
