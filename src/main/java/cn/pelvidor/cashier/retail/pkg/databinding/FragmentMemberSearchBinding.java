/*
 * Wraps the views of the fragment_member_search layout in one object, so callers use typed fields
 * instead of looking views up by id. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root on to bind, or hands an existing root to bind
 * directly. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. When every lookup succeeds, it builds the
 * object through the private constructor. Every field is final and set once, so a binding stays
 * tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;
import cn.pelvidor.lib.common.widget.keyboard.CommonKeypadView;
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText;

import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentMemberSearchBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; its declared type matches the
   * cast in bind, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonKeypadView ckKeyBroad;

  @NonNull
  public final KeyBoardEditText etSearch;

  /**
   * Holds a nested binding for the included title layout instead of a raw View; bind builds it
   * from the view found under include_title.
   */
  @NonNull
  public final CommonLayoutTopTitleBinding includeTitle;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmptyToRegister;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final LinearLayout llLoginAndPay;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvEmptyTips;

  /**
   * Called only from bind, after every lookup has returned non-null, so each argument meets its
   * NonNull annotation.
   */
  private FragmentMemberSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonKeypadView ckKeyBroad, @NonNull KeyBoardEditText etSearch,
      @NonNull CommonLayoutTopTitleBinding includeTitle, @NonNull ImageView ivScan,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llEmptyToRegister,
      @NonNull LinearLayout llExample, @NonNull LinearLayout llLoginAndPay,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvMember,
      @NonNull SwitchButton switchButton, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.ckKeyBroad = ckKeyBroad;
    this.etSearch = etSearch;
    this.includeTitle = includeTitle;
    this.ivScan = ivScan;
    this.llEmpty = llEmpty;
    this.llEmptyToRegister = llEmptyToRegister;
    this.llExample = llExample;
    this.llLoginAndPay = llLoginAndPay;
    this.llSearch = llSearch;
    this.rvMember = rvMember;
    this.switchButton = switchButton;
    this.tvEmptyTips = tvEmptyTips;
  }

  /**
   * Returns the exact view bind received, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself afterwards; this way
   * inflation returns the layout's own root, which bind needs, rather than the parent. A non-null
   * parent still supplies layout params during inflation. Passing attachToParent true with a null
   * parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static FragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up under rootView, and any view whose id is absent ends the
   * search. The declared local types must match the real view classes, because the generic lookup
   * casts its result on assignment and a mismatch throws ClassCastException.
   */
  @NonNull
  public static FragmentMemberSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return at its end and falls through to the error path after
    // it. `id` is reassigned before each lookup, so after a break it holds the missing view's id.
    // Example: if ck_key_broad and et_search are found but include_title is not, id is
    // R.id.include_title and no later ids are checked.
    missingId: {
      id = R.id.ck_key_broad;
      CommonKeypadView ckKeyBroad = ViewBindings.findChildViewById(rootView, id);
      if (ckKeyBroad == null) {
        break missingId;
      }

      id = R.id.et_search;
      KeyBoardEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The found include root is passed to the title layout's own bind, and only the resulting
      // binding is kept.
      CommonLayoutTopTitleBinding binding_includeTitle = CommonLayoutTopTitleBinding.bind(includeTitle);

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_to_register;
      LinearLayout llEmptyToRegister = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyToRegister == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.ll_login_and_pay;
      LinearLayout llLoginAndPay = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAndPay == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new FragmentMemberSearchBinding((ConstraintLayout) rootView, ckKeyBroad, etSearch,
          binding_includeTitle, ivScan, llEmpty, llEmptyToRegister, llExample, llLoginAndPay,
          llSearch, rvMember, switchButton, tvEmptyTips);
    }
    // Turns the int id into its full resource name for the message. This String shares its name
    // with the block label, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
