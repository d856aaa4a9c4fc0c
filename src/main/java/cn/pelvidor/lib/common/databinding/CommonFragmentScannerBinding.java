/*
 * Binds the common_fragment_scanner layout: a ConstraintLayout root with a FrameLayout, an
 * included title layout, an image and a text view. inflate creates the tree and calls bind, which
 * resolves each child below the root in order. For the include, bind wraps the found view in its
 * own CommonLayoutTopTitleBinding, so callers reach the title's views through includeTitle.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;

public final class CommonFragmentScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the binding built from the include_title view, not the view itself.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvScanTip;

  private CommonFragmentScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull CommonLayoutTopTitleBinding includeTitle,
      @NonNull ImageView ivScan, @NonNull TextView tvScanTip) {
    this.rootView = rootView;
    this.container = container;
    this.includeTitle = includeTitle;
    this.ivScan = ivScan;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; if attachToParent is true,
    // the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.common_fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentScannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The include is found as a plain View and only then bound. A null here breaks before
      // CommonLayoutTopTitleBinding.bind is called, so the nested bind never receives null.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      // The lookups after the include run only once the nested bind has returned. iv_scan and
      // tv_scan_tip are checked last, so a missing scan tip is reported only when the three
      // earlier children exist.
      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      return new CommonFragmentScannerBinding((ConstraintLayout) rootView, container,
          binding_includeTitle, ivScan, tvScanTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
