/*
 * Binds the activity_choose_promotion layout, rooted at a LinearLayout, to six required children:
 * a LinearLayout, a RecyclerView, a CommonToolBar and three TextViews. inflate creates the root
 * and passes it to bind. bind resolves each child by id in turn and either returns a filled
 * instance or throws, naming the first id it could not find.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class ActivityChoosePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held whether or not it is shown: bind requires the view to exist, not to be visible.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvPromotion;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvChooseSummary;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmptyGuide;

  private ActivityChoosePromotionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvPromotion,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvChooseSummary,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmptyGuide) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvPromotion = rvPromotion;
    this.toolbar = toolbar;
    this.tvChooseSummary = tvChooseSummary;
    this.tvConfirm = tvConfirm;
    this.tvEmptyGuide = tvEmptyGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the optional parent only supplies layout params; addView below
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after
    // addView has already placed the root in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_promotion;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView rvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_summary;
      TextView tvChooseSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSummary == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty_guide;
      TextView tvEmptyGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyGuide == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ActivityChoosePromotionBinding((LinearLayout) rootView, llEmpty, rvPromotion,
          toolbar, tvChooseSummary, tvConfirm, tvEmptyGuide);
    }
    // For example, if rv_promotion is absent, ll_empty has already passed and id holds
    // R.id.rv_promotion when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
