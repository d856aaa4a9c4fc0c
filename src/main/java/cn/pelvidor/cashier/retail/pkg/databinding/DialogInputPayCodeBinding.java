/*
 * Binds the dialog_input_pay_code layout under a ConstraintLayout root. Its views are a keypad, a
 * KeyBoardEditText, a close image, a bottom row, and TextViews with ids tv_cancel, tv_confirm and
 * tv_title. inflate builds the tree and bind resolves the seven ids in order. bind builds the
 * binding only when each is found, and otherwise throws with the first missing id's resource name.
 * No text or listeners are set here; the fields are only references for the code that uses the
 * binding.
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
import cn.pelvidor.lib.common.widget.keyboard.CommonKeypadView;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;

public final class DialogInputPayCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonKeypadView ckKeyBroad;

  @NonNull
  public final KeyBoardEditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which has found all seven views before
   * calling it.
   */
  private DialogInputPayCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonKeypadView ckKeyBroad, @NonNull KeyBoardEditText etInput,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottom, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ckKeyBroad = ckKeyBroad;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the root; LayoutInflater with attach true would
    // return parent. parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_input_pay_code, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPayCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // ck_key_broad and et_input are also ids in other layouts. findChildViewById searches only
    // beneath this rootView, so only views in this tree can match.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogInputPayCodeBinding((ConstraintLayout) rootView, ckKeyBroad, etInput,
          ivClose, llBottom, tvCancel, tvConfirm, tvTitle);
    }
    // For example, with tv_cancel missing, the first four lookups succeed, id is R.id.tv_cancel at
    // the break, and the message ends with :id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
