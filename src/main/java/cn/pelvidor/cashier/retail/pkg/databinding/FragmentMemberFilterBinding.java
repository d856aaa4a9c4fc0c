/*
 * Ties the member filter layout to a binding that holds its five required child views as final
 * fields. Both inflate overloads finish in bind, which looks up each view by id and fails on the
 * first one missing; only when all are found does the private constructor build the binding, and
 * getRoot returns the inflated LinearLayout.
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

public final class FragmentMemberFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMemberLevel;

  @NonNull
  public final RecyclerView rvMemberStatus;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private FragmentMemberFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMemberLevel, @NonNull RecyclerView rvMemberStatus,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.rvMemberLevel = rvMemberLevel;
    this.rvMemberStatus = rvMemberStatus;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and the caller must add
    // the returned tree to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params; attaching is
    // always false here and is done by the explicit addView instead.
    View root = inflater.inflate(R.layout.fragment_member_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in fixed order and the first null leaves the labeled block, so only one missing
    // view is reported: if rv_member_status and tv_reset are both absent, the error names
    // rv_member_status.
    missingId: {
      id = R.id.rv_member_level;
      RecyclerView rvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberLevel == null) {
        break missingId;
      }

      id = R.id.rv_member_status;
      RecyclerView rvMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberStatus == null) {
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

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentMemberFilterBinding((LinearLayout) rootView, rvMemberLevel, rvMemberStatus,
          toolbar, tvConfirm, tvReset);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
