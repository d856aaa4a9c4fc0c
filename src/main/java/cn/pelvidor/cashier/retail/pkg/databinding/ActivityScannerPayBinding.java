/*
 * Binds the scanner-pay activity layout to typed fields clCombinePay, flContainer, llExample,
 * rvCombinePay and tvInputCode, plus a nested binding for the included title bar. inflate creates
 * the layout and passes its root to bind; bind resolves the ids in declaration order, wraps the
 * title, and constructs the binding only if every view exists, otherwise throwing
 * NullPointerException with the missing id's name. getRoot returns the ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;

public final class ActivityScannerPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCombinePay;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Nested binding for the included title layout, created in bind from the included root view.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final RecyclerView rvCombinePay;

  @NonNull
  public final TextView tvInputCode;

  /**
   * Private, so the only way to get an instance is inflate or bind, which check that every
   * argument was found.
   */
  private ActivityScannerPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCombinePay, @NonNull FrameLayout flContainer,
      @NonNull CommonLayoutTopTitleBinding includeTitle, @NonNull LinearLayout llExample,
      @NonNull RecyclerView rvCombinePay, @NonNull TextView tvInputCode) {
    this.rootView = rootView;
    this.clCombinePay = clCombinePay;
    this.flContainer = flContainer;
    this.includeTitle = includeTitle;
    this.llExample = llExample;
    this.rvCombinePay = rvCombinePay;
    this.tvInputCode = tvInputCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params here; attaching is handled by addView below so
    // bind never receives the parent itself.
    View root = inflater.inflate(R.layout.activity_scanner_pay, parent, false);
    // attachToParent true with a null parent is not allowed, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerPayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id on that view and breaks to the throw below; if both fl_container
    // and ll_example were absent, only fl_container would be reported since it is checked first.
    missingId: {
      id = R.id.cl_combine_pay;
      ConstraintLayout clCombinePay = ViewBindings.findChildViewById(rootView, id);
      if (clCombinePay == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.rv_combine_pay;
      RecyclerView rvCombinePay = ViewBindings.findChildViewById(rootView, id);
      if (rvCombinePay == null) {
        break missingId;
      }

      id = R.id.tv_input_code;
      TextView tvInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCode == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, as this layout's root is.
      return new ActivityScannerPayBinding((ConstraintLayout) rootView, clCombinePay, flContainer,
          binding_includeTitle, llExample, rvCombinePay, tvInputCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
