/*
 * Binds the member edit-info layout to typed fields along the same inflate-then-bind path. The
 * inflate overloads inflate R.layout.fragment_member_edit_info and hand the root to bind, which
 * looks up twelve required ids in field order. The first missing id ends the lookups with a
 * NullPointerException naming it. Otherwise the private constructor stores every view along with
 * the LinearLayout root that getRoot returns.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.ClearableEditText;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class FragmentMemberEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etNickName and toolbar use the library types ClearableEditText and CommonToolBar. bind's
   * assignment fails with ClassCastException if the layout declares another class for those ids.
   */
  @NonNull
  public final ClearableEditText etNickName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * The group and both of its buttons are bound by their own ids, so callers can reach each button
   * directly as well as through the group.
   */
  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmUpdate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvRemarkLen;

  private FragmentMemberEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etNickName, @NonNull EditText etRemark,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgSex,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvBirthday, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirmUpdate, @NonNull TextView tvPhone, @NonNull TextView tvPhoneText,
      @NonNull TextView tvRemarkLen) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.etRemark = etRemark;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvCancel = tvCancel;
    this.tvConfirmUpdate = tvConfirmUpdate;
    this.tvPhone = tvPhone;
    this.tvPhoneText = tvPhoneText;
    this.tvRemarkLen = tvRemarkLen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true, because
    // addView is called on it before bind runs.
    View root = inflater.inflate(R.layout.fragment_member_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberEditInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each successful lookup falls through to the next. A break leaves id holding the id that was
    // not found, and the code after the block reports it.
    missingId: {
      id = R.id.et_nick_name;
      ClearableEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_update;
      TextView tvConfirmUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUpdate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      // Worked case: if only tv_remark_len is absent, all eleven earlier lookups succeed and the
      // break leaves id at R.id.tv_remark_len, the last id checked.
      id = R.id.tv_remark_len;
      TextView tvRemarkLen = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLen == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The LinearLayout cast is checked last,
      // after every child was found.
      return new FragmentMemberEditInfoBinding((LinearLayout) rootView, etNickName, etRemark,
          rbFemale, rbMale, rgSex, toolbar, tvBirthday, tvCancel, tvConfirmUpdate, tvPhone,
          tvPhoneText, tvRemarkLen);
    }
    // Names only the first missing view in lookup order, even when several are absent, so fixing
    // one may reveal the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
