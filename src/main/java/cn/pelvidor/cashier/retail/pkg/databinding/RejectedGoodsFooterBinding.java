/*
 * Binds the views of the rejected_goods_footer layout, rooted in a LinearLayout, into typed
 * fields. inflate builds the root, adds it to a parent if asked, and passes it to bind. bind
 * fetches ten descendant views by id in a fixed order. The first id it cannot find stops binding
 * and is reported through a NullPointerException carrying that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class RejectedGoodsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ConstraintLayout llPays;

  @NonNull
  public final ConstraintLayout llTop;

  /**
   * Bound as is; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView payRv;

  @NonNull
  public final TextView showTip;

  /**
   * The lookup's generic result is cast to this custom text view class on assignment, so if the
   * view with id tv_price is some other class, bind fails with ClassCastException.
   */
  @NonNull
  public final OPPOSansHeavyTextView tvPrice;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitlePrice;

  private RejectedGoodsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuestion, @NonNull View line, @NonNull LinearLayout ll1,
      @NonNull ConstraintLayout llPays, @NonNull ConstraintLayout llTop,
      @NonNull RecyclerView payRv, @NonNull TextView showTip,
      @NonNull OPPOSansHeavyTextView tvPrice, @NonNull TextView tvSort,
      @NonNull TextView tvTitlePrice) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.line = line;
    this.ll1 = ll1;
    this.llPays = llPays;
    this.llTop = llTop;
    this.payRv = payRv;
    this.showTip = showTip;
    this.tvPrice = tvPrice;
    this.tvSort = tvSort;
    this.tvTitlePrice = tvTitlePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectedGoodsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectedGoodsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's root and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.rejected_goods_footer, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectedGoodsFooterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block, skipping the remaining lookups.
    missingId: {
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_pays;
      ConstraintLayout llPays = ViewBindings.findChildViewById(rootView, id);
      if (llPays == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pay_rv;
      RecyclerView payRv = ViewBindings.findChildViewById(rootView, id);
      if (payRv == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = ViewBindings.findChildViewById(rootView, id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.tv_price;
      OPPOSansHeavyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type shows up as
      // ClassCastException only when all ten ids are present.
      return new RejectedGoodsFooterBinding((LinearLayout) rootView, ivQuestion, line, ll1, llPays,
          llTop, payRv, showTip, tvPrice, tvSort, tvTitlePrice);
    }
    // Gives the resource name of the first id not found, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
