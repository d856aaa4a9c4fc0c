/*
 * Holds typed references to the views of the member register layout, whose fields include text
 * inputs, a radio group with its two buttons, QR code and background images, and several text
 * views. inflate creates the view tree and passes its root to bind. bind checks each of the twenty
 * required children by id, in a fixed order, and passes them to the private constructor. bind
 * throws on the first absent view, so a returned object never holds a null field.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.ClearableEditText;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class FragmentMemberRegisterBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clScanRegisterLayout;

  /**
   * ClearableEditText comes from the shared widget library. The class used in the layout must
   * match this field type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ClearableEditText etNickName;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivScanRegisterBg;

  @NonNull
  public final LinearLayout llPhoneRegisterLayout;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * Each radio button is bound on its own as well as through its group rgSex, so callers can set a
   * button directly or read the group's checked id.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvPhoneRegister;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvRemarkLen;

  @NonNull
  public final TextView tvSaveOrRegister;

  @NonNull
  public final TextView tvScanRegister;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty lookups have
   * passed.
   */
  private FragmentMemberRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clScanRegisterLayout, @NonNull ClearableEditText etNickName,
      @NonNull ClearableEditText etPhone, @NonNull EditText etRemark, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivScanRegisterBg, @NonNull LinearLayout llPhoneRegisterLayout,
      @NonNull LinearLayout llSwitch, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioGroup rgSex, @NonNull CommonToolBar toolbar, @NonNull TextView tvBirthday,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvPhoneRegister,
      @NonNull TextView tvPhoneText, @NonNull TextView tvRemarkLen,
      @NonNull TextView tvSaveOrRegister, @NonNull TextView tvScanRegister,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.clScanRegisterLayout = clScanRegisterLayout;
    this.etNickName = etNickName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.ivQrcode = ivQrcode;
    this.ivScanRegisterBg = ivScanRegisterBg;
    this.llPhoneRegisterLayout = llPhoneRegisterLayout;
    this.llSwitch = llSwitch;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvMemberLevel = tvMemberLevel;
    this.tvPhoneRegister = tvPhoneRegister;
    this.tvPhoneText = tvPhoneText;
    this.tvRemarkLen = tvRemarkLen;
    this.tvSaveOrRegister = tvSaveOrRegister;
    this.tvScanRegister = tvScanRegister;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Always returns the root captured at construction, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params;
   * the caller adds it later.
   */
  @NonNull
  public static FragmentMemberRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attaching, so the returned view is this layout's
   * root and not the parent. Attaching is then done by addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentMemberRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because it is cast to LinearLayout at the end. Views
   * are found anywhere below it, so nesting inside inner layouts does not matter.
   */
  @NonNull
  public static FragmentMemberRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Any failed lookup jumps past the constructor call to the error path after this block.
    missingId: {
      id = R.id.cl_scan_register_layout;
      ConstraintLayout clScanRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (clScanRegisterLayout == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      ClearableEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_scan_register_bg;
      ImageView ivScanRegisterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScanRegisterBg == null) {
        break missingId;
      }

      id = R.id.ll_phone_register_layout;
      LinearLayout llPhoneRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneRegisterLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView by their own ids, not through rgSex, because
      // the search covers all descendants of the root.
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

      // The recharge layout uses the same toolbar id, but each lookup is limited to this rootView,
      // so the two screens' views cannot be mixed up.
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

      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_phone_register;
      TextView tvPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRegister == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_remark_len;
      TextView tvRemarkLen = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLen == null) {
        break missingId;
      }

      id = R.id.tv_save_or_register;
      TextView tvSaveOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveOrRegister == null) {
        break missingId;
      }

      id = R.id.tv_scan_register;
      TextView tvScanRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvScanRegister == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new FragmentMemberRegisterBinding((LinearLayout) rootView, clScanRegisterLayout,
          etNickName, etPhone, etRemark, ivQrcode, ivScanRegisterBg, llPhoneRegisterLayout,
          llSwitch, rbFemale, rbMale, rgSex, toolbar, tvBirthday, tvMemberLevel, tvPhoneRegister,
          tvPhoneText, tvRemarkLen, tvSaveOrRegister, tvScanRegister, tvStoreName);
    }
    // Turns the failing numeric id into a name such as one ending in id/tv_store_name. Only the
    // first missing view in the lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at binding time, so a layout that is missing a required view is caught before any
    // field could be used while null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
