/*
 * Holds typed references to the dialog_open_cash_box layout: a keypad, a keyboard-driven input
 * field, an included title section, two LinearLayouts and three TextViews under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which resolves each child by ID in a fixed
 * order and throws on the first one missing. The included title is found as a plain View and then
 * handed to CommonLayoutDialogTitleBinding.bind. Its children are reached through the nested
 * includeTitle binding rather than through fields here.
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

public final class DialogOpenCashBoxBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. Unlike the public fields, it is
   * reachable only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonKeypadView ckKeyBroad;

  @NonNull
  public final KeyBoardEditText etInput;

  /**
   * This is a nested binding over the included title view, so reach the title's own children
   * through this object.
   */
  @NonNull
  public final CommonLayoutDialogTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOpenCashBox;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvUnit;

  private DialogOpenCashBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonKeypadView ckKeyBroad, @NonNull KeyBoardEditText etInput,
      @NonNull CommonLayoutDialogTitleBinding includeTitle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llOpenCashBox, @NonNull TextView tvConfirm, @NonNull TextView tvLabel,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ckKeyBroad = ckKeyBroad;
    this.etInput = etInput;
    this.includeTitle = includeTitle;
    this.llContent = llContent;
    this.llOpenCashBox = llOpenCashBox;
    this.tvConfirm = tvConfirm;
    this.tvLabel = tvLabel;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenCashBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenCashBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView is called on it only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_cash_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenCashBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is assigned before its lookup, so a break leaves id pointing at the failing view.
      // For example, if et_input is absent, the break happens with id equal to R.id.et_input, and
      // that name is what gets reported.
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

      id = R.id.include_title;
      // The include is looked up as a plain View, because only its presence matters here; its
      // inner structure is left to the nested binding.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found and before ll_content and the
      // later lookups run. If a later view is missing, this binding is dropped when the exception
      // is thrown.
      CommonLayoutDialogTitleBinding binding_includeTitle = CommonLayoutDialogTitleBinding.bind(includeTitle);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_open_cash_box;
      LinearLayout llOpenCashBox = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCashBox == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException only when all children were present.
      return new DialogOpenCashBoxBinding((ConstraintLayout) rootView, ckKeyBroad, etInput,
          binding_includeTitle, llContent, llOpenCashBox, tvConfirm, tvLabel, tvUnit);
    }
    // The resource name of whichever ID broke out of the block becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
