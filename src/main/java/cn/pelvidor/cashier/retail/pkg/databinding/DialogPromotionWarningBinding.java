/*
 * Gives typed, non-null handles to six child views of the dialog_promotion_warning layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks each child up by id and passes the results to the private constructor, so bind is the
 * only way an instance is made. A caller keeps the instance and reads its final fields instead of
 * searching the tree again. If any required id is absent, bind throws before an object exists, so
 * no binding with null fields is ever returned.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogPromotionWarningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPromotionContainer;

  @NonNull
  public final NestedScrollView nsvPromotion;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPromotionWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPromotionContainer, @NonNull NestedScrollView nsvPromotion,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPromotionContainer = llPromotionContainer;
    this.nsvPromotion = nsvPromotion;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML get no parent to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, which
    // bind expects; parent only lends its layout params.
    View root = inflater.inflate(R.layout.dialog_promotion_warning, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionWarningBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The block is left by break only when a lookup returns null, so the throw after it runs only
    // on failure.
    missingId: {
      id = R.id.ll_promotion_container;
      LinearLayout llPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionContainer == null) {
        break missingId;
      }

      id = R.id.nsv_promotion;
      NestedScrollView nsvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (nsvPromotion == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; passing bind a root of another type
      // whose children all match throws ClassCastException here.
      return new DialogPromotionWarningBinding((LinearLayout) rootView, llPromotionContainer,
          nsvPromotion, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // id still holds the first failing id in lookup order: if tv_cancel and tv_title were both
    // missing, the message names tv_cancel, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
