/*
 * Binds the remark activity layout, a ConstraintLayout root, to typed fields etNote, tvButton,
 * tvCurrentNum and vWhitebg plus a nested binding for the included title bar. inflate creates the
 * layout and passes its root to bind, which looks up each id, wraps the title's root in its own
 * binding and then builds this binding. The first missing view ends binding with a
 * NullPointerException naming its id.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;

public final class ActivityRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNote;

  /**
   * Holds the included title's own binding rather than a raw view.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final View vWhitebg;

  /**
   * Reached only from bind after all lookups succeed, so no field is null.
   */
  private ActivityRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNote,
      @NonNull CommonLayoutTopTitleBinding includeTitle, @NonNull TextView tvButton,
      @NonNull TextView tvCurrentNum, @NonNull View vWhitebg) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.includeTitle = includeTitle;
    this.tvButton = tvButton;
    this.tvCurrentNum = tvCurrentNum;
    this.vWhitebg = vWhitebg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when requested, so the value handed to
    // bind is always this layout's root.
    View root = inflater.inflate(R.layout.activity_remark, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; when one fails, id is left at that view's id and control jumps
    // past the return to the throw.
    missingId: {
      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title view is wrapped right after it is found, before the remaining ids are
      // checked.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_current_num;
      TextView tvCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      id = R.id.v_whitebg;
      View vWhitebg = ViewBindings.findChildViewById(rootView, id);
      if (vWhitebg == null) {
        break missingId;
      }

      return new ActivityRemarkBinding((ConstraintLayout) rootView, etNote, binding_includeTitle,
          tvButton, tvCurrentNum, vWhitebg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
