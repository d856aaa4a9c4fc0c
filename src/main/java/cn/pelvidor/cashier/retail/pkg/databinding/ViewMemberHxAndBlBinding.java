/*
 * Keeps direct references to the views of the view_member_hx_and_bl layout, so callers can read
 * and write those views without looking up ids themselves. Both inflate overloads inflate that
 * layout and pass the new root to bind. bind finds every required child by id and throws a
 * NullPointerException naming the first one that is absent; otherwise it builds the instance
 * through the private constructor. The root must be a ConstraintLayout, and it is stored twice: as
 * the private root returned by getRoot and as the public clHxBlContent field. All fields are final
 * and set once, so an instance stays tied to one inflated view tree.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class ViewMemberHxAndBlBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a layout with a different root type fails with ClassCastException before
   * any child is checked.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child, so a change made through either reference shows through the other.
   */
  @NonNull
  public final ConstraintLayout clHxBlContent;

  /**
   * Like every public field after it, this holds a non-null child found by its id in bind; no
   * instance is built while any of them is missing.
   */
  @NonNull
  public final LinearLayout clInfoContent;

  @NonNull
  public final EditText etAdminPassword;

  @NonNull
  public final EditText etHxBlBalance;

  @NonNull
  public final EditText etHxBlGiveAmt;

  @NonNull
  public final EditText etHxBlScoreBalance;

  @NonNull
  public final LinearLayout llAdminContent;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAdminPasswordTip;

  @NonNull
  public final TextView tvAdminPasswordTitle;

  @NonNull
  public final TextView tvBl;

  @NonNull
  public final TextView tvGiveBalance;

  @NonNull
  public final TextView tvHx;

  @NonNull
  public final TextView tvHxBlGiveTitle;

  @NonNull
  public final TextView tvHxBlTitle;

  @NonNull
  public final TextView tvHxScoreTitle;

  @NonNull
  public final TextView tvOriginBalance;

  @NonNull
  public final TextView tvScoreBalance;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * arguments follow the field order, and swapping two of the same type, such as the four EditText
   * views, would still compile but would bind the wrong views.
   */
  private ViewMemberHxAndBlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHxBlContent, @NonNull LinearLayout clInfoContent,
      @NonNull EditText etAdminPassword, @NonNull EditText etHxBlBalance,
      @NonNull EditText etHxBlGiveAmt, @NonNull EditText etHxBlScoreBalance,
      @NonNull LinearLayout llAdminContent, @NonNull LinearLayout llSwitch,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvAdminPasswordTip,
      @NonNull TextView tvAdminPasswordTitle, @NonNull TextView tvBl,
      @NonNull TextView tvGiveBalance, @NonNull TextView tvHx, @NonNull TextView tvHxBlGiveTitle,
      @NonNull TextView tvHxBlTitle, @NonNull TextView tvHxScoreTitle,
      @NonNull TextView tvOriginBalance, @NonNull TextView tvScoreBalance) {
    this.rootView = rootView;
    this.clHxBlContent = clHxBlContent;
    this.clInfoContent = clInfoContent;
    this.etAdminPassword = etAdminPassword;
    this.etHxBlBalance = etHxBlBalance;
    this.etHxBlGiveAmt = etHxBlGiveAmt;
    this.etHxBlScoreBalance = etHxBlScoreBalance;
    this.llAdminContent = llAdminContent;
    this.llSwitch = llSwitch;
    this.nestedScrollView = nestedScrollView;
    this.tvAdminPasswordTip = tvAdminPasswordTip;
    this.tvAdminPasswordTitle = tvAdminPasswordTitle;
    this.tvBl = tvBl;
    this.tvGiveBalance = tvGiveBalance;
    this.tvHx = tvHx;
    this.tvHxBlGiveTitle = tvHxBlGiveTitle;
    this.tvHxBlTitle = tvHxBlTitle;
    this.tvHxScoreTitle = tvHxScoreTitle;
    this.tvOriginBalance = tvOriginBalance;
    this.tvScoreBalance = tvScoreBalance;
  }

  /**
   * Returns the stored root itself rather than a copy, the same view that clHxBlContent refers to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is attached to nothing and gets no layout parameters
   * derived from a parent.
   */
  @NonNull
  public static ViewMemberHxAndBlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches afterwards with addView, so during inflation
   * the parent only supplies layout parameters; when attachToParent is true the parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ViewMemberHxAndBlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_member_hx_and_bl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and returns once every lookup has succeeded; a null from
   * any lookup breaks out of the labeled block to the error path, and id still holds the value
   * that failed.
   */
  @NonNull
  public static ViewMemberHxAndBlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Not a lookup, so id is not yet assigned here and no break can happen; the root serves as
      // clHxBlContent.
      ConstraintLayout clHxBlContent = (ConstraintLayout) rootView;

      // Each step stores the id before the lookup, so the message thrown below always names the
      // view being sought, never the last one that was found.
      id = R.id.cl_info_content;
      LinearLayout clInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (clInfoContent == null) {
        break missingId;
      }

      id = R.id.et_admin_password;
      EditText etAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAdminPassword == null) {
        break missingId;
      }

      id = R.id.et_hx_bl_balance;
      EditText etHxBlBalance = ViewBindings.findChildViewById(rootView, id);
      if (etHxBlBalance == null) {
        break missingId;
      }

      id = R.id.et_hx_bl_give_amt;
      EditText etHxBlGiveAmt = ViewBindings.findChildViewById(rootView, id);
      if (etHxBlGiveAmt == null) {
        break missingId;
      }

      id = R.id.et_hx_bl_score_balance;
      EditText etHxBlScoreBalance = ViewBindings.findChildViewById(rootView, id);
      if (etHxBlScoreBalance == null) {
        break missingId;
      }

      id = R.id.ll_admin_content;
      LinearLayout llAdminContent = ViewBindings.findChildViewById(rootView, id);
      if (llAdminContent == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_admin_password_tip;
      TextView tvAdminPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_admin_password_title;
      TextView tvAdminPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_bl;
      TextView tvBl = ViewBindings.findChildViewById(rootView, id);
      if (tvBl == null) {
        break missingId;
      }

      id = R.id.tv_give_balance;
      TextView tvGiveBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveBalance == null) {
        break missingId;
      }

      // Example: if tv_hx were absent, the twelve lookups before it succeed, id is set to
      // R.id.tv_hx, the lookup returns null, and the break leaves id at that value for the error
      // message.
      id = R.id.tv_hx;
      TextView tvHx = ViewBindings.findChildViewById(rootView, id);
      if (tvHx == null) {
        break missingId;
      }

      id = R.id.tv_hx_bl_give_title;
      TextView tvHxBlGiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHxBlGiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_hx_bl_title;
      TextView tvHxBlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHxBlTitle == null) {
        break missingId;
      }

      id = R.id.tv_hx_score_title;
      TextView tvHxScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHxScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_origin_balance;
      TextView tvOriginBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginBalance == null) {
        break missingId;
      }

      id = R.id.tv_score_balance;
      TextView tvScoreBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBalance == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded; the second cast of the root cannot
      // fail here, because the same cast already passed above.
      return new ViewMemberHxAndBlBinding((ConstraintLayout) rootView, clHxBlContent,
          clInfoContent, etAdminPassword, etHxBlBalance, etHxBlGiveAmt, etHxBlScoreBalance,
          llAdminContent, llSwitch, nestedScrollView, tvAdminPasswordTip, tvAdminPasswordTitle,
          tvBl, tvGiveBalance, tvHx, tvHxBlGiveTitle, tvHxBlTitle, tvHxScoreTitle,
          tvOriginBalance, tvScoreBalance);
    }
    // Turns the numeric id into its full resource name, which ends in id/ followed by the entry
    // name, for example id/tv_hx, so the message names the view as it is written in the layout
    // XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller can end up holding a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
