/*
 * Holds typed references to every view of the init_fragment_login layout, so callers reach them
 * without repeated lookups. An instance comes from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or from bind called directly on an already inflated root. bind
 * looks up all 26 child views in a fixed order. If any of them is absent, it throws a
 * NullPointerException naming the first missing id. Otherwise it builds one instance whose fields
 * are final and never change afterwards.
 */
package cn.pelvidor.cashier.init.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.init.pkg.R;
import cn.pelvidor.lib.common.widget.ClearableEditText;
import cn.pelvidor.lib.common.widget.ResizableCheckBox;

public final class InitFragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot; its type is fixed by the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View accountLabel;

  @NonNull
  public final CheckBox cbEye;

  /**
   * Comes from the common widget library rather than the platform CheckBox, so its behaviour
   * depends on that class.
   */
  @NonNull
  public final ResizableCheckBox cbRemember;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clAccountContainer;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clForget;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clSmsContainer;

  /**
   * The four ClearableEditText fields share the common widget type; the text they hold is read by
   * whatever code uses this binding.
   */
  @NonNull
  public final ClearableEditText etAccount;

  @NonNull
  public final ClearableEditText etCode;

  @NonNull
  public final ClearableEditText etPassword;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivAuthCode;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final View smsLabel;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSms;

  /**
   * Typed as plain View like accountLabel and smsLabel, so it needs a cast for anything beyond
   * View methods.
   */
  @NonNull
  public final View vBackDoor;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has found a non-null view.
   */
  private InitFragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View accountLabel,
      @NonNull CheckBox cbEye, @NonNull ResizableCheckBox cbRemember,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clAccountContainer,
      @NonNull ConstraintLayout clCode, @NonNull ConstraintLayout clForget,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout clSmsContainer, @NonNull ClearableEditText etAccount,
      @NonNull ClearableEditText etCode, @NonNull ClearableEditText etPassword,
      @NonNull ClearableEditText etPhone, @NonNull ImageView ivAccount,
      @NonNull ImageView ivAuthCode, @NonNull ImageView ivMore, @NonNull ImageView ivPassword,
      @NonNull ImageView ivPhone, @NonNull View smsLabel, @NonNull TextView tvAccount,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull TextView tvSms, @NonNull View vBackDoor) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.cbEye = cbEye;
    this.cbRemember = cbRemember;
    this.clAccount = clAccount;
    this.clAccountContainer = clAccountContainer;
    this.clCode = clCode;
    this.clForget = clForget;
    this.clPassword = clPassword;
    this.clPhone = clPhone;
    this.clSmsContainer = clSmsContainer;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivAccount = ivAccount;
    this.ivAuthCode = ivAuthCode;
    this.ivMore = ivMore;
    this.ivPassword = ivPassword;
    this.ivPhone = ivPhone;
    this.smsLabel = smsLabel;
    this.tvAccount = tvAccount;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvSms = tvSms;
    this.vBackDoor = vBackDoor;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static InitFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root; attachToParent decides whether
   * the root is also added to it.
   */
  @NonNull
  public static InitFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root; with true the
    // inflater would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.init_fragment_login, parent, false);
    // Attaching happens only after inflation, so the root is fully built before it joins the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. The cast to it runs only after all
   * lookups succeed, and any other root type makes it throw ClassCastException.
   */
  @NonNull
  public static InitFragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view still in "id".
    int id;
    // The only normal exit from this block is the return at its end; every break falls through to
    // the throw below it.
    missingId: {
      // Lookups follow the constructor's parameter order, so only the first absent view is
      // reported. For example, if both cb_eye and tv_login were missing, id would still hold
      // cb_eye when the break fires, and the message would name that view.
      id = R.id.account_label;
      View accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.cb_eye;
      CheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.cb_remember;
      ResizableCheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_account_container;
      ConstraintLayout clAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAccountContainer == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_forget;
      ConstraintLayout clForget = ViewBindings.findChildViewById(rootView, id);
      if (clForget == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_sms_container;
      ConstraintLayout clSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSmsContainer == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearableEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearableEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      ClearableEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_auth_code;
      ImageView ivAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthCode == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.sms_label;
      View smsLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsLabel == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.v_back_door;
      View vBackDoor = ViewBindings.findChildViewById(rootView, id);
      if (vBackDoor == null) {
        break missingId;
      }

      // Reached only when all 26 local views are non-null, which is what lets every public field
      // be annotated @NonNull.
      return new InitFragmentLoginBinding((ConstraintLayout) rootView, accountLabel, cbEye,
          cbRemember, clAccount, clAccountContainer, clCode, clForget, clPassword, clPhone,
          clSmsContainer, etAccount, etCode, etPassword, etPhone, ivAccount, ivAuthCode, ivMore,
          ivPassword, ivPhone, smsLabel, tvAccount, tvForgetPassword, tvGetCode, tvLogin, tvSms,
          vBackDoor);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name, which is
    // far easier to match against the layout than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return of bind true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
