/*
 * Holds typed references to the seventeen child views of the item_order_list layout under a
 * LinearLayout root. inflate builds the view tree and hands the root to bind. bind looks up every
 * child by id in a fixed order and constructs the binding only once all of them are present. A
 * missing child stops the lookup and becomes a NullPointerException naming that resource, so
 * callers get either every field filled or no binding at all.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBuda;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * Unlike the other text fields, this one is typed OPPOSansHeavyTextView. The view with id
   * tv_price must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OPPOSansHeavyTextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvShareLabel;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTips;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTuihuo;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivMember, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvBuda,
      @NonNull TextView tvCancel, @NonNull TextView tvOrderCount, @NonNull TextView tvOrderFrom,
      @NonNull TextView tvOrderNo, @NonNull OPPOSansHeavyTextView tvPrice,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvShareLabel, @NonNull TextView tvState,
      @NonNull TextView tvStateTips, @NonNull TextView tvTime, @NonNull TextView tvTuihuo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMember = ivMember;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBuda = tvBuda;
    this.tvCancel = tvCancel;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderFrom = tvOrderFrom;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvShareLabel = tvShareLabel;
    this.tvState = tvState;
    this.tvStateTips = tvStateTips;
    this.tvTime = tvTime;
    this.tvTuihuo = tvTuihuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are not turned into layout params,
    // and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater only uses parent for layout params. When
    // attachToParent is true, the explicit addView does the attaching and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means a layout missing any required child fails at inflation time, not
    // later when a field is first used.
    return ItemOrderListBinding.bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Each failed lookup jumps straight past the return to the error path. Reaching the
    // constructor call means all seventeen lookups succeeded.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_member;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      // Example: if iv_icon and iv_member are found but tv_1 is not, the break leaves id equal to
      // R.id.tv_1. The two views already found are dropped, and the exception message names tv_1.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_buda;
      TextView tvBuda = ViewBindings.findChildViewById(rootView, id);
      if (tvBuda == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_from;
      TextView tvOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFrom == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      OPPOSansHeavyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_label;
      TextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      // This id is spelled tv_State with a capital S, unlike its neighbours, and the lookup needs
      // that exact resource name in the layout.
      id = R.id.tv_State;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_tips;
      TextView tvStateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTips == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tuihuo;
      TextView tvTuihuo = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihuo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // therefore throws ClassCastException here, after all lookups have run.
      return new ItemOrderListBinding((LinearLayout) rootView, ivIcon, ivMember, tv1, tv2, tv3,
          tvBuda, tvCancel, tvOrderCount, tvOrderFrom, tvOrderNo, tvPrice, tvPriceDesc, tvShareLabel,
          tvState, tvStateTips, tvTime, tvTuihuo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
