/*
 * Gives typed, non-null handles to twenty child views of the dialog_quick_new_product layout,
 * whose root is a FrameLayout. Among those views are four AppCompatEditText inputs and six
 * AppCompatTextView labels. An inflate overload builds the tree and passes its root to bind. bind
 * looks each id up in field order and calls the private constructor only if all twenty resolve.
 * The fields refer to the very views in the tree given to bind, not to copies, so changes made
 * through them show on screen.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogQuickNewProductBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; cnsRoot below is a child LinearLayout,
   * not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cnsRoot;

  /**
   * Declared as AppCompatEditText, so ed_code, ed_name, ed_price and ed_vip_price must be that
   * class or a subclass in the layout; any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final AppCompatEditText edPrice;

  @NonNull
  public final AppCompatEditText edVipPrice;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCloudTips;

  @NonNull
  public final NestedScrollView nsll;

  /**
   * The title labels are AppCompatTextView while the tv fields are plain TextView; for each field,
   * the view in the layout must be the declared class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView titleCode;

  @NonNull
  public final AppCompatTextView titleKind;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatTextView titlePrice;

  @NonNull
  public final AppCompatTextView titleUnit;

  @NonNull
  public final AppCompatTextView titleVipPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Takes the root plus the twenty children, in the same order as the fields and lookups; only
   * bind calls it.
   */
  private DialogQuickNewProductBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cnsRoot, @NonNull AppCompatEditText edCode,
      @NonNull AppCompatEditText edName, @NonNull AppCompatEditText edPrice,
      @NonNull AppCompatEditText edVipPrice, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llCloudTips, @NonNull NestedScrollView nsll,
      @NonNull AppCompatTextView titleCode, @NonNull AppCompatTextView titleKind,
      @NonNull AppCompatTextView titleName, @NonNull AppCompatTextView titlePrice,
      @NonNull AppCompatTextView titleUnit, @NonNull AppCompatTextView titleVipPrice,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvKind,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cnsRoot = cnsRoot;
    this.edCode = edCode;
    this.edName = edName;
    this.edPrice = edPrice;
    this.edVipPrice = edVipPrice;
    this.ivClose = ivClose;
    this.llCloudTips = llCloudTips;
    this.nsll = nsll;
    this.titleCode = titleCode;
    this.titleKind = titleKind;
    this.titleName = titleName;
    this.titlePrice = titlePrice;
    this.titleUnit = titleUnit;
    this.titleVipPrice = titleVipPrice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvKind = tvKind;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-derived layout params; the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root, which is the view
    // bind needs, even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_quick_new_product, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickNewProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Each findChildViewById call searches the subtree, so the twenty searches run once per bind
    // and their results are kept in the final fields.
    missingId: {
      id = R.id.cns_root;
      LinearLayout cnsRoot = ViewBindings.findChildViewById(rootView, id);
      if (cnsRoot == null) {
        break missingId;
      }

      id = R.id.ed_code;
      AppCompatEditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_name;
      AppCompatEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_price;
      AppCompatEditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.ed_vip_price;
      AppCompatEditText edVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (edVipPrice == null) {
        break missingId;
      }

      // iv_close also appears in the quick price layout; each binding resolves ids only under its
      // own root, so the two never mix.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_cloud_tips;
      LinearLayout llCloudTips = ViewBindings.findChildViewById(rootView, id);
      if (llCloudTips == null) {
        break missingId;
      }

      id = R.id.nsll;
      NestedScrollView nsll = ViewBindings.findChildViewById(rootView, id);
      if (nsll == null) {
        break missingId;
      }

      id = R.id.title_code;
      AppCompatTextView titleCode = ViewBindings.findChildViewById(rootView, id);
      if (titleCode == null) {
        break missingId;
      }

      id = R.id.title_kind;
      AppCompatTextView titleKind = ViewBindings.findChildViewById(rootView, id);
      if (titleKind == null) {
        break missingId;
      }

      id = R.id.title_name;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_price;
      AppCompatTextView titlePrice = ViewBindings.findChildViewById(rootView, id);
      if (titlePrice == null) {
        break missingId;
      }

      id = R.id.title_unit;
      AppCompatTextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      id = R.id.title_vip_price;
      AppCompatTextView titleVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (titleVipPrice == null) {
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

      id = R.id.tv_kind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the FrameLayout cast throws
      // ClassCastException if bind is handed a root of another type.
      return new DialogQuickNewProductBinding((FrameLayout) rootView, cnsRoot, edCode, edName,
          edPrice, edVipPrice, ivClose, llCloudTips, nsll, titleCode, titleKind, titleName,
          titlePrice, titleUnit, titleVipPrice, tvCancel, tvConfirm, tvKind, tvTips, tvTitle,
          tvUnit);
    }
    // The break leaves id at the failing lookup: if ed_price and tv_unit are both absent,
    // ed_price, the fourth lookup, is reported and tv_unit is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so after that view is added to the layout, the next
    // run may name another one further down the order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
