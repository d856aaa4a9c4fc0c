/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a BottomNavView, a ViewPager2, a
 * ProgressBar, a LinearLayout and a TextView. inflate produces the view tree and bind resolves the
 * five ids in sequence. The first id without a view ends the search with a NullPointerException
 * naming that id. Otherwise the private constructor stores every reference for the holder's
 * lifetime.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.BottomNavView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the BottomNavView type, so the generic result of findChildViewById is cast to it
   * on assignment. A view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final BottomNavView mainBottom;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final LinearLayout sync;

  @NonNull
  public final TextView tvProgress;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavView mainBottom, @NonNull ViewPager2 mainViewpager,
      @NonNull ProgressBar pbProgress, @NonNull LinearLayout sync, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.mainBottom = mainBottom;
    this.mainViewpager = mainViewpager;
    this.pbProgress = pbProgress;
    this.sync = sync;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no container: the returned binding's root has no parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the constant for the lookup in progress, which is why it is declared outside
    // the labelled block and read after it.
    missingId: {
      id = R.id.mainBottom;
      BottomNavView mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.mainViewpager;
      ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.sync;
      LinearLayout sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, mainBottom, mainViewpager,
          pbProgress, sync, tvProgress);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/name string, such as one ending in id/sync when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
