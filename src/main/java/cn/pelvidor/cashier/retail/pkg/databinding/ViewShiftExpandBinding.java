/*
 * Keeps direct references to the views of the view_shift_expand layout, whose root is a
 * LinearLayout that is also exposed as llRoot. Both inflate overloads inflate that layout and pass
 * the new root to bind. bind finds twelve children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent; otherwise it passes everything to the
 * private constructor. The tvAmount lookup is typed as OPPOSansHeavyTextView, so the view with
 * that id in the layout must be of that class. Instances are immutable once built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class ViewShiftExpandBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout object that llRoot holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionArrow;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAmountContainer;

  /**
   * Not found by id: bind assigns the cast root here, so llRoot and getRoot always return the same
   * view.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Declared as OPPOSansHeavyTextView, so the lookup result is cast to that type; if tv_amount
   * were a plain TextView, bind would throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final OPPOSansHeavyTextView tvAmount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModifyRecord;

  @NonNull
  public final TextView tvOriginAmount;

  @NonNull
  public final TextView tvRightAction;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Private and reached only from bind; the argument order must match the field order, because the
   * many ImageView and TextView parameters of the same type would be accepted in any order.
   */
  private ViewShiftExpandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionArrow, @NonNull ImageView ivEdit, @NonNull ImageView ivExpand,
      @NonNull ImageView ivHelp, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llAmountContainer, @NonNull LinearLayout llRoot,
      @NonNull OPPOSansHeavyTextView tvAmount, @NonNull TextView tvLabel,
      @NonNull TextView tvModifyRecord, @NonNull TextView tvOriginAmount,
      @NonNull TextView tvRightAction, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.ivActionArrow = ivActionArrow;
    this.ivEdit = ivEdit;
    this.ivExpand = ivExpand;
    this.ivHelp = ivHelp;
    this.ivIcon = ivIcon;
    this.llAmountContainer = llAmountContainer;
    this.llRoot = llRoot;
    this.tvAmount = tvAmount;
    this.tvLabel = tvLabel;
    this.tvModifyRecord = tvModifyRecord;
    this.tvOriginAmount = tvOriginAmount;
    this.tvRightAction = tvRightAction;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static ViewShiftExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag set to false and then adds the root by hand when requested; a
   * null parent combined with attachToParent set to true throws at addView.
   */
  @NonNull
  public static ViewShiftExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shift_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully filled binding or throws; because the labeled block exits at the first null
   * lookup, the remaining lookups are skipped.
   */
  @NonNull
  public static ViewShiftExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names exactly the view that was
      // not found.
      id = R.id.iv_action_arrow;
      ImageView ivActionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActionArrow == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_amount_container;
      LinearLayout llAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAmountContainer == null) {
        break missingId;
      }

      // Placed between lookups and changes no id, so a root that is not a LinearLayout throws
      // ClassCastException here, after the first six children have already been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_amount;
      OPPOSansHeavyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_modify_record;
      TextView tvModifyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyRecord == null) {
        break missingId;
      }

      id = R.id.tv_origin_amount;
      TextView tvOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmount == null) {
        break missingId;
      }

      id = R.id.tv_right_action;
      TextView tvRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAction == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; casting the root again is guaranteed
      // to work, because the cast for llRoot already passed.
      return new ViewShiftExpandBinding((LinearLayout) rootView, ivActionArrow, ivEdit, ivExpand,
          ivHelp, ivIcon, llAmountContainer, llRoot, tvAmount, tvLabel, tvModifyRecord,
          tvOriginAmount, tvRightAction, tvSectionTitle);
    }
    // Example: if tv_modify_record is missing, id still holds R.id.tv_modify_record, and its
    // resource name ending in id/tv_modify_record becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
