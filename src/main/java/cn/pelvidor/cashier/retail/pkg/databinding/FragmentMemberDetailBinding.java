/*
 * Binds the member detail fragment layout to typed fields so callers can reach each child view
 * without repeated lookups. Instances come only from bind, either on a view tree inflated
 * elsewhere or through the inflate overloads, which inflate R.layout.fragment_member_detail and
 * then call bind. bind looks up every required id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names that id. Otherwise it passes every found
 * view to the private constructor. All fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.member.view.NewMemberLevelView;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is set
 * once, in the constructor, and only from views that bind has already found.
 */
public final class FragmentMemberDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clBackLayout;

  @NonNull
  public final ConstraintLayout clBalanceContent;

  @NonNull
  public final ConstraintLayout clMemberInfo;

  @NonNull
  public final ConstraintLayout clScoreContent;

  @NonNull
  public final ConstraintLayout clTopInfo;

  @NonNull
  public final ConstraintLayout clXfCountContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEditMemberInfo;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Typed as the app's NewMemberLevelView so callers can use its own methods without casting. The
   * generic lookup in bind checks this class when it assigns the result, so a different view class
   * under this id fails there with ClassCastException.
   */
  @NonNull
  public final NewMemberLevelView memberLevelView;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final Space spaceNickName;

  @NonNull
  public final TextView tvCurrentLevelValue;

  @NonNull
  public final TextView tvHxAndBl;

  @NonNull
  public final TextView tvInfoAge;

  @NonNull
  public final TextView tvInfoAgeText;

  @NonNull
  public final TextView tvInfoBirthday;

  @NonNull
  public final TextView tvInfoBirthdayText;

  @NonNull
  public final TextView tvInfoLevel;

  @NonNull
  public final TextView tvInfoLevelText;

  @NonNull
  public final TextView tvInfoPhone;

  @NonNull
  public final TextView tvInfoPhoneText;

  @NonNull
  public final TextView tvInfoRegTime;

  @NonNull
  public final TextView tvInfoRegTimeText;

  @NonNull
  public final TextView tvInfoRemark;

  @NonNull
  public final TextView tvInfoRemarkText;

  @NonNull
  public final TextView tvInfoSex;

  @NonNull
  public final TextView tvInfoSexText;

  /**
   * The balance, score and xf count values are typed as OPPOSansHeavyTextView rather than plain
   * TextView. If the layout declares another class for these ids, bind fails with
   * ClassCastException at the lookup's assignment, not with the missing-view message.
   */
  @NonNull
  public final OPPOSansHeavyTextView tvMemberBalance;

  @NonNull
  public final TextView tvMemberBalanceTxt;

  @NonNull
  public final OPPOSansHeavyTextView tvMemberScore;

  @NonNull
  public final TextView tvMemberScoreTxt;

  @NonNull
  public final TextView tvMemberStatus;

  @NonNull
  public final OPPOSansHeavyTextView tvMemberXfCount;

  @NonNull
  public final TextView tvMemberXfCountTxt;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNextLevelValueTips;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRealCardNo;

  @NonNull
  public final TextView tvRealCardText;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has null-checked every argument first.
   * The parameter order matches the field order and the lookup order in bind. Two views of the
   * same type passed in swapped positions would still compile but wire the fields to the wrong
   * views.
   */
  private FragmentMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clBackLayout,
      @NonNull ConstraintLayout clBalanceContent, @NonNull ConstraintLayout clMemberInfo,
      @NonNull ConstraintLayout clScoreContent, @NonNull ConstraintLayout clTopInfo,
      @NonNull ConstraintLayout clXfCountContent, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEditMemberInfo,
      @NonNull LinearLayout llRight, @NonNull NewMemberLevelView memberLevelView,
      @NonNull ProgressBar pbLevel, @NonNull Space spaceNickName,
      @NonNull TextView tvCurrentLevelValue, @NonNull TextView tvHxAndBl,
      @NonNull TextView tvInfoAge, @NonNull TextView tvInfoAgeText, @NonNull TextView tvInfoBirthday,
      @NonNull TextView tvInfoBirthdayText, @NonNull TextView tvInfoLevel,
      @NonNull TextView tvInfoLevelText, @NonNull TextView tvInfoPhone,
      @NonNull TextView tvInfoPhoneText, @NonNull TextView tvInfoRegTime,
      @NonNull TextView tvInfoRegTimeText, @NonNull TextView tvInfoRemark,
      @NonNull TextView tvInfoRemarkText, @NonNull TextView tvInfoSex,
      @NonNull TextView tvInfoSexText, @NonNull OPPOSansHeavyTextView tvMemberBalance,
      @NonNull TextView tvMemberBalanceTxt, @NonNull OPPOSansHeavyTextView tvMemberScore,
      @NonNull TextView tvMemberScoreTxt, @NonNull TextView tvMemberStatus,
      @NonNull OPPOSansHeavyTextView tvMemberXfCount, @NonNull TextView tvMemberXfCountTxt,
      @NonNull TextView tvMore, @NonNull TextView tvNextLevelValueTips,
      @NonNull TextView tvNickName, @NonNull TextView tvRealCardNo,
      @NonNull TextView tvRealCardText, @NonNull TextView tvRecharge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clBackLayout = clBackLayout;
    this.clBalanceContent = clBalanceContent;
    this.clMemberInfo = clMemberInfo;
    this.clScoreContent = clScoreContent;
    this.clTopInfo = clTopInfo;
    this.clXfCountContent = clXfCountContent;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llEditMemberInfo = llEditMemberInfo;
    this.llRight = llRight;
    this.memberLevelView = memberLevelView;
    this.pbLevel = pbLevel;
    this.spaceNickName = spaceNickName;
    this.tvCurrentLevelValue = tvCurrentLevelValue;
    this.tvHxAndBl = tvHxAndBl;
    this.tvInfoAge = tvInfoAge;
    this.tvInfoAgeText = tvInfoAgeText;
    this.tvInfoBirthday = tvInfoBirthday;
    this.tvInfoBirthdayText = tvInfoBirthdayText;
    this.tvInfoLevel = tvInfoLevel;
    this.tvInfoLevelText = tvInfoLevelText;
    this.tvInfoPhone = tvInfoPhone;
    this.tvInfoPhoneText = tvInfoPhoneText;
    this.tvInfoRegTime = tvInfoRegTime;
    this.tvInfoRegTimeText = tvInfoRegTimeText;
    this.tvInfoRemark = tvInfoRemark;
    this.tvInfoRemarkText = tvInfoRemarkText;
    this.tvInfoSex = tvInfoSex;
    this.tvInfoSexText = tvInfoSexText;
    this.tvMemberBalance = tvMemberBalance;
    this.tvMemberBalanceTxt = tvMemberBalanceTxt;
    this.tvMemberScore = tvMemberScore;
    this.tvMemberScoreTxt = tvMemberScoreTxt;
    this.tvMemberStatus = tvMemberStatus;
    this.tvMemberXfCount = tvMemberXfCount;
    this.tvMemberXfCountTxt = tvMemberXfCountTxt;
    this.tvMore = tvMore;
    this.tvNextLevelValueTips = tvNextLevelValueTips;
    this.tvNickName = tvNickName;
    this.tvRealCardNo = tvRealCardNo;
    this.tvRealCardText = tvRealCardText;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout given to bind; for the inflate overloads this is the freshly inflated
   * root, already added to parent when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_ attributes take effect only once something adds it to a parent.
   */
  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params matching the
    // parent's type while leaving the add to the next step. parent may be null only when
    // attachToParent is false, since the branch below calls addView on it.
    View root = inflater.inflate(R.layout.fragment_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the root is already
    // inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root of this layout, whether inflated here or elsewhere. Each required id is
   * looked up in field order, and the first null result leaves the labeled block with id still
   * holding that lookup's id.
   */
  @NonNull
  public static FragmentMemberDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The labeled block stands in for nested ifs: break missingId skips the constructor call and
    // lands on the error path after the block, and control never falls off the block's end because
    // it finishes with a return.
    missingId: {
      id = R.id.cl_avatar;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when the id is not found there.
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cl_back_layout;
      ConstraintLayout clBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBackLayout == null) {
        break missingId;
      }

      id = R.id.cl_balance_content;
      ConstraintLayout clBalanceContent = ViewBindings.findChildViewById(rootView, id);
      if (clBalanceContent == null) {
        break missingId;
      }

      id = R.id.cl_member_info;
      ConstraintLayout clMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMemberInfo == null) {
        break missingId;
      }

      id = R.id.cl_score_content;
      ConstraintLayout clScoreContent = ViewBindings.findChildViewById(rootView, id);
      if (clScoreContent == null) {
        break missingId;
      }

      id = R.id.cl_top_info;
      ConstraintLayout clTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopInfo == null) {
        break missingId;
      }

      id = R.id.cl_xf_count_content;
      ConstraintLayout clXfCountContent = ViewBindings.findChildViewById(rootView, id);
      if (clXfCountContent == null) {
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

      id = R.id.ll_edit_member_info;
      LinearLayout llEditMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEditMemberInfo == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.member_level_view;
      NewMemberLevelView memberLevelView = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelView == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.space_nick_name;
      // The Space is a required lookup like any other child, so removing it from the layout makes
      // bind throw even though nothing visible depends on it.
      Space spaceNickName = ViewBindings.findChildViewById(rootView, id);
      if (spaceNickName == null) {
        break missingId;
      }

      id = R.id.tv_current_level_value;
      TextView tvCurrentLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_hx_and_bl;
      TextView tvHxAndBl = ViewBindings.findChildViewById(rootView, id);
      if (tvHxAndBl == null) {
        break missingId;
      }

      // Worked case: if this lookup returns null while all earlier ones succeeded, id still equals
      // R.id.tv_info_age at the break. The message then ends with the package-qualified name
      // ending in id/tv_info_age, and later ids such as tv_title are never checked.
      id = R.id.tv_info_age;
      TextView tvInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAge == null) {
        break missingId;
      }

      id = R.id.tv_info_age_text;
      TextView tvInfoAgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAgeText == null) {
        break missingId;
      }

      id = R.id.tv_info_birthday;
      TextView tvInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBirthday == null) {
        break missingId;
      }

      id = R.id.tv_info_birthday_text;
      TextView tvInfoBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBirthdayText == null) {
        break missingId;
      }

      id = R.id.tv_info_level;
      TextView tvInfoLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLevel == null) {
        break missingId;
      }

      id = R.id.tv_info_level_text;
      TextView tvInfoLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLevelText == null) {
        break missingId;
      }

      id = R.id.tv_info_phone;
      TextView tvInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPhone == null) {
        break missingId;
      }

      id = R.id.tv_info_phone_text;
      TextView tvInfoPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_info_reg_time;
      TextView tvInfoRegTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRegTime == null) {
        break missingId;
      }

      id = R.id.tv_info_reg_time_text;
      TextView tvInfoRegTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRegTimeText == null) {
        break missingId;
      }

      id = R.id.tv_info_remark;
      TextView tvInfoRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRemark == null) {
        break missingId;
      }

      id = R.id.tv_info_remark_text;
      TextView tvInfoRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRemarkText == null) {
        break missingId;
      }

      id = R.id.tv_info_sex;
      TextView tvInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSex == null) {
        break missingId;
      }

      id = R.id.tv_info_sex_text;
      TextView tvInfoSexText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSexText == null) {
        break missingId;
      }

      id = R.id.tv_member_balance;
      OPPOSansHeavyTextView tvMemberBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBalance == null) {
        break missingId;
      }

      id = R.id.tv_member_balance_txt;
      TextView tvMemberBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBalanceTxt == null) {
        break missingId;
      }

      id = R.id.tv_member_score;
      OPPOSansHeavyTextView tvMemberScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberScore == null) {
        break missingId;
      }

      id = R.id.tv_member_score_txt;
      TextView tvMemberScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberScoreTxt == null) {
        break missingId;
      }

      id = R.id.tv_member_status;
      TextView tvMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tv_member_xf_count;
      OPPOSansHeavyTextView tvMemberXfCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberXfCount == null) {
        break missingId;
      }

      id = R.id.tv_member_xf_count_txt;
      TextView tvMemberXfCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberXfCountTxt == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_next_level_value_tips;
      TextView tvNextLevelValueTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelValueTips == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_real_card_no;
      TextView tvRealCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCardNo == null) {
        break missingId;
      }

      id = R.id.tv_real_card_text;
      TextView tvRealCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCardText == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // tv_title is the last id checked, so a layout missing only this view still runs all 43
      // earlier lookups before failing.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 44 lookups return non-null. The LinearLayout cast of rootView
      // happens here, so a root of another class fails with ClassCastException only once every
      // child has been found.
      return new FragmentMemberDetailBinding((LinearLayout) rootView, clAvatar, clBackLayout,
          clBalanceContent, clMemberInfo, clScoreContent, clTopInfo, clXfCountContent, ivAvatar,
          ivBack, llEditMemberInfo, llRight, memberLevelView, pbLevel, spaceNickName,
          tvCurrentLevelValue, tvHxAndBl, tvInfoAge, tvInfoAgeText, tvInfoBirthday,
          tvInfoBirthdayText, tvInfoLevel, tvInfoLevelText, tvInfoPhone, tvInfoPhoneText,
          tvInfoRegTime, tvInfoRegTimeText, tvInfoRemark, tvInfoRemarkText, tvInfoSex,
          tvInfoSexText, tvMemberBalance, tvMemberBalanceTxt, tvMemberScore, tvMemberScoreTxt,
          tvMemberStatus, tvMemberXfCount, tvMemberXfCountTxt, tvMore, tvNextLevelValueTips,
          tvNickName, tvRealCardNo, tvRealCardText, tvRecharge, tvTitle);
    }
    // getResourceName turns the id left by the break into its package:type/entry form for the
    // message. It throws Resources.NotFoundException instead if the id is not in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no handler. The binding is
    // all-or-nothing: no partly filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
