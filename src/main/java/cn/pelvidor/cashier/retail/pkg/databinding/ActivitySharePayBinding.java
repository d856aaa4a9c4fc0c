/*
 * Holds typed references to the views of the activity_share_pay layout, so callers use fields
 * instead of repeated lookups. Either inflate overload inflates that layout and hands the root to
 * bind. bind looks up every required child by id, stops at the first one it cannot find and
 * throws; otherwise it passes all of them to the private constructor. The object is immutable:
 * each field is final and set once, and getRoot returns the same ConstraintLayout root that bind
 * was given.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.TicketConstraintLayout;
import cn.pelvidor.lib.uikit.textview.OPPOSansBoldTextView;

public final class ActivitySharePayBinding implements ViewBinding {
  /**
   * The inflated layout root, which is also the view bind searches; bind casts it to
   * ConstraintLayout, so a layout with another root type fails with a ClassCastException instead
   * of a missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as ConstraintLayout, unlike the LinearLayout fields around it, and llTop below is the
   * same, so callers must use ConstraintLayout APIs on both.
   */
  @NonNull
  public final ConstraintLayout llRefresh;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final LinearLayout llUrl;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TicketConstraintLayout tcl;

  @NonNull
  public final OPPOSansBoldTextView tvAmount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view was found; the parameter order must
   * match the constructor call at the end of bind, so adding a view means changing both places.
   */
  private ActivitySharePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBack, @NonNull ImageView ivQr, @NonNull LinearLayout llAli,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llRefresh,
      @NonNull LinearLayout llSave, @NonNull ConstraintLayout llTop, @NonNull LinearLayout llUrl,
      @NonNull LinearLayout llWx, @NonNull ProgressBar pb, @NonNull TicketConstraintLayout tcl,
      @NonNull OPPOSansBoldTextView tvAmount, @NonNull TextView tvLabel, @NonNull TextView tvOrderNo,
      @NonNull TextView tvProduct, @NonNull TextView tvRefresh, @NonNull TextView tvRight,
      @NonNull TextView tvStoreName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.ivQr = ivQr;
    this.llAli = llAli;
    this.llBottom = llBottom;
    this.llRefresh = llRefresh;
    this.llSave = llSave;
    this.llTop = llTop;
    this.llUrl = llUrl;
    this.llWx = llWx;
    this.pb = pb;
    this.tcl = tcl;
    this.tvAmount = tvAmount;
    this.tvLabel = tvLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvProduct = tvProduct;
    this.tvRefresh = tvRefresh;
    this.tvRight = tvRight;
    this.tvStoreName = tvStoreName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's XML layout
   * attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivitySharePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can create LayoutParams for the root; the attach is
   * done here instead. attachToParent true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivitySharePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws even though the root
    // is already attached to parent.
    return bind(root);
  }

  /**
   * Succeeds only if all 21 child ids are found; the first missing one in the order below ends the
   * search, so a layout lacking several views reports only the earliest.
   */
  @NonNull
  public static ActivitySharePayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    // break missingId skips the return and lands on the throw with id still holding the failed
    // lookup; for example, if iv_back is absent, id equals R.id.iv_back when control leaves the
    // block.
    missingId: {
      id = R.id.cl_content;
      // The result type is inferred from the declared local type, so a view with this id but
      // another class raises a ClassCastException here rather than returning null.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_ali;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      ConstraintLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_url;
      LinearLayout llUrl = ViewBindings.findChildViewById(rootView, id);
      if (llUrl == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tcl;
      TicketConstraintLayout tcl = ViewBindings.findChildViewById(rootView, id);
      if (tcl == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      OPPOSansBoldTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySharePayBinding((ConstraintLayout) rootView, clContent, clRoot, ivBack,
          ivQr, llAli, llBottom, llRefresh, llSave, llTop, llUrl, llWx, pb, tcl, tvAmount, tvLabel,
          tvOrderNo, tvProduct, tvRefresh, tvRight, tvStoreName, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is missing; if only the last lookup fails, the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
