/*
 * Binds the rejected-goods activity layout, whose root is a LinearLayout, to typed fields ivPrint,
 * llPrint, mRv, toolbar and tvConfirm. inflate creates the layout and defers to bind, and bind
 * resolves the five ids in turn before calling the private constructor. A missing id stops binding
 * with a NullPointerException that names it.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class ActivityRejectedGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Called only from bind once all five views were found, so no field is null.
   */
  private ActivityRejectedGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPrint, @NonNull LinearLayout llPrint,
      @NonNull RecyclerView mRv, @NonNull CommonToolBar toolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivPrint = ivPrint;
    this.llPrint = llPrint;
    this.mRv = mRv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRejectedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRejectedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_rejected_goods, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRejectedGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id still holds the failed id for the message
    // below.
    missingId: {
      id = R.id.iv_print;
      AppCompatImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // bind expects the LinearLayout root of this layout; any other root type fails the cast with
      // ClassCastException.
      return new ActivityRejectedGoodsBinding((LinearLayout) rootView, ivPrint, llPrint, mRv,
          toolbar, tvConfirm);
    }
    // Turns the id of the first missing view, in lookup order, into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
