/*
 * Gives the home fragment typed access to its fragment_home layout: a function area with a
 * RecyclerView, header and error images, a help row, a scanner view, labels, and two views typed
 * only as View. The inflate overloads create the layout and delegate to bind. bind checks each
 * required ID in a fixed order and reports the first missing one as a NullPointerException. Only a
 * fully resolved set of children reaches the private constructor, so no field of a returned
 * instance is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.cashier.view.ScannerLabelView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFunc;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final RecyclerView rvFunc;

  @NonNull
  public final ScannerLabelView scanner;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Declared as plain View, so any view class under v_cashier passes the lookup. Only a missing ID
   * fails it.
   */
  @NonNull
  public final View vCashier;

  /**
   * Also a plain View, so the same rule applies: the element's class is not checked, only its
   * presence.
   */
  @NonNull
  public final View vQuickCashier;

  /**
   * Private: callers obtain instances through bind or inflate, which guarantee every argument was
   * found.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFunc, @NonNull ImageView ivError,
      @NonNull AppCompatImageView ivHeader, @NonNull ImageView ivRight,
      @NonNull LinearLayout llHelp, @NonNull RecyclerView rvFunc,
      @NonNull ScannerLabelView scanner, @NonNull TextView tvHelp, @NonNull TextView tvLabel,
      @NonNull TextView tvStoreName, @NonNull View vCashier, @NonNull View vQuickCashier) {
    this.rootView = rootView;
    this.clFunc = clFunc;
    this.ivError = ivError;
    this.ivHeader = ivHeader;
    this.ivRight = ivRight;
    this.llHelp = llHelp;
    this.rvFunc = rvFunc;
    this.scanner = scanner;
    this.tvHelp = tvHelp;
    this.tvLabel = tvLabel;
    this.tvStoreName = tvStoreName;
    this.vCashier = vCashier;
    this.vQuickCashier = vQuickCashier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below so that inflate returns the
    // layout root that bind expects, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break leaves it naming the failed view. If
    // tv_label is missing, the search stops after tv_help, and the message reports
    // ...:id/tv_label.
    missingId: {
      id = R.id.cl_func;
      ConstraintLayout clFunc = ViewBindings.findChildViewById(rootView, id);
      if (clFunc == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // The result is cast to AppCompatImageView, so a plain ImageView under iv_header would throw
      // ClassCastException rather than the missing-view error.
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.rv_func;
      RecyclerView rvFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvFunc == null) {
        break missingId;
      }

      id = R.id.scanner;
      ScannerLabelView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.v_cashier;
      View vCashier = ViewBindings.findChildViewById(rootView, id);
      if (vCashier == null) {
        break missingId;
      }

      id = R.id.v_quick_cashier;
      View vQuickCashier = ViewBindings.findChildViewById(rootView, id);
      if (vQuickCashier == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout: bind must receive the root of fragment_home itself,
      // not a child or another layout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clFunc, ivError, ivHeader,
          ivRight, llHelp, rvFunc, scanner, tvHelp, tvLabel, tvStoreName, vCashier,
          vQuickCashier);
    }
    // The numeric ID is converted to its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
