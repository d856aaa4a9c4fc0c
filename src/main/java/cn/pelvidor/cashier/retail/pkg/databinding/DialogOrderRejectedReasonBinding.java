/*
 * Holds typed references to the dialog_order_rejected_reason layout. It has a FrameLayout root
 * with nine required children: two ConstraintLayouts, a text input, a close image, a RecyclerView,
 * a NestedScrollView and three TextViews. inflate builds the tree and hands it to bind, which
 * looks up every child by ID in a fixed order. bind throws on the first one that is absent, so a
 * returned instance never has a null field. Callers reach the top-level view through getRoot.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogOrderRejectedReasonBinding implements ViewBinding {
  /**
   * The FrameLayout root is returned by getRoot and is not a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cnsResaon;

  @NonNull
  public final ConstraintLayout cnsRoot;

  @NonNull
  public final AppCompatEditText edResaon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final NestedScrollView nsll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  private DialogOrderRejectedReasonBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cnsResaon, @NonNull ConstraintLayout cnsRoot,
      @NonNull AppCompatEditText edResaon, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView mRecycler, @NonNull NestedScrollView nsll, @NonNull TextView tvConfirm,
      @NonNull TextView tvReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cnsResaon = cnsResaon;
    this.cnsRoot = cnsRoot;
    this.edResaon = edResaon;
    this.ivClose = ivClose;
    this.mRecycler = mRecycler;
    this.nsll = nsll;
    this.tvConfirm = tvConfirm;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRejectedReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderRejectedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_order_rejected_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRejectedReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is assigned before its lookup, so a break leaves id on the failing view. The
      // lookups run in field order, so when several views are absent, only the first one in this
      // sequence is reported.
      id = R.id.cns_resaon;
      ConstraintLayout cnsResaon = ViewBindings.findChildViewById(rootView, id);
      if (cnsResaon == null) {
        break missingId;
      }

      id = R.id.cns_root;
      ConstraintLayout cnsRoot = ViewBindings.findChildViewById(rootView, id);
      if (cnsRoot == null) {
        break missingId;
      }

      // If cns_resaon and cns_root are present but ed_resaon is not, control breaks here with id
      // equal to R.id.ed_resaon. The two views found earlier are then discarded.
      id = R.id.ed_resaon;
      AppCompatEditText edResaon = ViewBindings.findChildViewById(rootView, id);
      if (edResaon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.m_recycler;
      RecyclerView mRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.nsll;
      NestedScrollView nsll = ViewBindings.findChildViewById(rootView, id);
      if (nsll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all nine lookups succeed, so a wrong root type fails
      // only when every child is present.
      return new DialogOrderRejectedReasonBinding((FrameLayout) rootView, cnsResaon, cnsRoot,
          edResaon, ivClose, mRecycler, nsll, tvConfirm, tvReason, tvTitle);
    }
    // Converts the failing ID to its resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
