/*
 * Wraps the inflated dialog_promotion_detail layout and holds direct references to its close icon,
 * text views and LinearLayout rows. A caller gets an instance from inflate, which inflates the
 * layout and hands the root to bind, or from bind on a view inflated elsewhere. bind looks up
 * every required child id in a fixed order and builds the instance only when all are found;
 * otherwise it throws naming the first missing id. All references are final and non-null, so
 * callers can use them without further lookups or null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogPromotionDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor with a view that bind has already found
   * to be non-null.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailType;

  /**
   * Row containers are typed LinearLayout, so each matching id must resolve to a LinearLayout or a
   * subclass, or the typed assignment in bind fails with a cast error.
   */
  @NonNull
  public final LinearLayout llDetailRule;

  @NonNull
  public final TextView tvDetailRuleDesc;

  @NonNull
  public final LinearLayout llDetailGoods;

  @NonNull
  public final TextView tvDetailTime;

  @NonNull
  public final LinearLayout llDetailCycle;

  @NonNull
  public final TextView tvDetailCycle;

  @NonNull
  public final LinearLayout llDetailTimeRanges;

  @NonNull
  public final TextView tvDetailTimeRanges;

  @NonNull
  public final LinearLayout llDetailExcludeDates;

  @NonNull
  public final TextView tvDetailExcludeDates;

  @NonNull
  public final TextView tvDetailUser;

  @NonNull
  public final TextView tvDetailPay;

  @NonNull
  public final LinearLayout llDetailMutex;

  @NonNull
  public final TextView tvDetailMutex;

  @NonNull
  public final LinearLayout llDetailLimit;

  @NonNull
  public final TextView tvDetailLimit;

  /**
   * Private, so instances come only from bind, which passes every argument after its null check;
   * each argument is stored as given.
   */
  private DialogPromotionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvDetailName, @NonNull TextView tvDetailType, @NonNull LinearLayout llDetailRule, @NonNull TextView tvDetailRuleDesc, @NonNull LinearLayout llDetailGoods, @NonNull TextView tvDetailTime, @NonNull LinearLayout llDetailCycle, @NonNull TextView tvDetailCycle, @NonNull LinearLayout llDetailTimeRanges, @NonNull TextView tvDetailTimeRanges, @NonNull LinearLayout llDetailExcludeDates, @NonNull TextView tvDetailExcludeDates, @NonNull TextView tvDetailUser, @NonNull TextView tvDetailPay, @NonNull LinearLayout llDetailMutex, @NonNull TextView tvDetailMutex, @NonNull LinearLayout llDetailLimit, @NonNull TextView tvDetailLimit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDetailName = tvDetailName;
    this.tvDetailType = tvDetailType;
    this.llDetailRule = llDetailRule;
    this.tvDetailRuleDesc = tvDetailRuleDesc;
    this.llDetailGoods = llDetailGoods;
    this.tvDetailTime = tvDetailTime;
    this.llDetailCycle = llDetailCycle;
    this.tvDetailCycle = tvDetailCycle;
    this.llDetailTimeRanges = llDetailTimeRanges;
    this.tvDetailTimeRanges = tvDetailTimeRanges;
    this.llDetailExcludeDates = llDetailExcludeDates;
    this.tvDetailExcludeDates = tvDetailExcludeDates;
    this.tvDetailUser = tvDetailUser;
    this.tvDetailPay = tvDetailPay;
    this.llDetailMutex = llDetailMutex;
    this.tvDetailMutex = tvDetailMutex;
    this.llDetailLimit = llDetailLimit;
    this.tvDetailLimit = tvDetailLimit;
  }

  /**
   * Returns the same view bind received, not a copy; it is the ancestor of every bound view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static DialogPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so the root's layout params come from parent, then
   * adds it with addView only when attachToParent is true; a true flag requires a non-null parent
   * because addView is called on it.
   */
  @NonNull
  public static DialogPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view failure throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent, and ClassCastException when the
   * root is not a LinearLayout or a child's type differs from its field's type.
   */
  @NonNull
  public static DialogPromotionDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so that, after a break, the error can name the id
    // that failed.
    int id;
    // Labeled block: any missing view breaks out to the throw below; reaching the return means all
    // 19 child lookups succeeded.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches below rootView, not the root itself; the field type fixes the
      // expected class, so a view with this id of another type fails here.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_type;
      TextView tvDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailType == null) {
        break missingId;
      }

      id = R.id.ll_detail_rule;
      LinearLayout llDetailRule = ViewBindings.findChildViewById(rootView, id);
      if (llDetailRule == null) {
        break missingId;
      }

      id = R.id.tv_detail_rule_desc;
      TextView tvDetailRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRuleDesc == null) {
        break missingId;
      }

      id = R.id.ll_detail_goods;
      LinearLayout llDetailGoods = ViewBindings.findChildViewById(rootView, id);
      if (llDetailGoods == null) {
        break missingId;
      }

      id = R.id.tv_detail_time;
      TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTime == null) {
        break missingId;
      }

      id = R.id.ll_detail_cycle;
      LinearLayout llDetailCycle = ViewBindings.findChildViewById(rootView, id);
      if (llDetailCycle == null) {
        break missingId;
      }

      id = R.id.tv_detail_cycle;
      TextView tvDetailCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCycle == null) {
        break missingId;
      }

      id = R.id.ll_detail_time_ranges;
      LinearLayout llDetailTimeRanges = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTimeRanges == null) {
        break missingId;
      }

      id = R.id.tv_detail_time_ranges;
      TextView tvDetailTimeRanges = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTimeRanges == null) {
        break missingId;
      }

      id = R.id.ll_detail_exclude_dates;
      LinearLayout llDetailExcludeDates = ViewBindings.findChildViewById(rootView, id);
      if (llDetailExcludeDates == null) {
        break missingId;
      }

      id = R.id.tv_detail_exclude_dates;
      TextView tvDetailExcludeDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExcludeDates == null) {
        break missingId;
      }

      id = R.id.tv_detail_user;
      TextView tvDetailUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailUser == null) {
        break missingId;
      }

      id = R.id.tv_detail_pay;
      TextView tvDetailPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPay == null) {
        break missingId;
      }

      id = R.id.ll_detail_mutex;
      LinearLayout llDetailMutex = ViewBindings.findChildViewById(rootView, id);
      if (llDetailMutex == null) {
        break missingId;
      }

      id = R.id.tv_detail_mutex;
      TextView tvDetailMutex = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMutex == null) {
        break missingId;
      }

      id = R.id.ll_detail_limit;
      LinearLayout llDetailLimit = ViewBindings.findChildViewById(rootView, id);
      if (llDetailLimit == null) {
        break missingId;
      }

      id = R.id.tv_detail_limit;
      TextView tvDetailLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLimit == null) {
        break missingId;
      }

      // The root cast is the only check on the root's own type.
      return new DialogPromotionDetailBinding((LinearLayout) rootView, ivClose, tvDetailName, tvDetailType, llDetailRule, tvDetailRuleDesc, llDetailGoods, tvDetailTime, llDetailCycle, tvDetailCycle, llDetailTimeRanges, tvDetailTimeRanges, llDetailExcludeDates, tvDetailExcludeDates, tvDetailUser, tvDetailPay, llDetailMutex, tvDetailMutex, llDetailLimit, tvDetailLimit);
    }
    // Reached only by break; getResourceName turns the int id into its package:type/entry name,
    // e.g. a missing tv_detail_limit yields a name ending in id/tv_detail_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
