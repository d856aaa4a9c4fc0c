/*
 * Wraps the views of the fragment_mine layout in one object, so callers use typed fields instead
 * of looking views up by id. The inflate overloads inflate that layout and pass its root to bind.
 * bind can also be called on a root that already exists. bind checks nineteen required children in
 * declaration order and throws at the first id it cannot find, naming that id. Otherwise it
 * returns an instance whose final fields point into that one view tree. This layout has no
 * included sub-layouts, so every field holds a plain view rather than a nested binding.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.SettingItemView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts to this type, so the layout must have a
   * ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJiaoban;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Declared as AppCompatImageView, unlike ivMessage, so the view under iv_top_bg must be that
   * class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final LinearLayout llSpace1;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView rolePhone;

  @NonNull
  public final TextView roleTips;

  @NonNull
  public final ScrollView scroll;

  /**
   * The four st fields are SettingItemView instances, a view class from this app's view package;
   * bind fails with ClassCastException if the layout places another type under these ids.
   */
  @NonNull
  public final SettingItemView stDiandan;

  @NonNull
  public final SettingItemView stShezhi;

  @NonNull
  public final SettingItemView stTongbu;

  @NonNull
  public final SettingItemView stXiugai;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only through bind, once all nineteen lookups are non-null; it only stores references
   * and performs no checks of its own.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnJiaoban,
      @NonNull ImageView ivMessage, @NonNull AppCompatImageView ivTopBg,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llRole, @NonNull LinearLayout llSpace1,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llUpdate, @NonNull TextView roleName,
      @NonNull TextView rolePhone, @NonNull TextView roleTips, @NonNull ScrollView scroll,
      @NonNull SettingItemView stDiandan, @NonNull SettingItemView stShezhi,
      @NonNull SettingItemView stTongbu, @NonNull SettingItemView stXiugai,
      @NonNull TextView tvStoreName, @NonNull TextView tvUpdate, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnJiaoban = btnJiaoban;
    this.ivMessage = ivMessage;
    this.ivTopBg = ivTopBg;
    this.llExit = llExit;
    this.llRole = llRole;
    this.llSpace1 = llSpace1;
    this.llStore = llStore;
    this.llUpdate = llUpdate;
    this.roleName = roleName;
    this.rolePhone = rolePhone;
    this.roleTips = roleTips;
    this.scroll = scroll;
    this.stDiandan = stDiandan;
    this.stShezhi = stShezhi;
    this.stTongbu = stTongbu;
    this.stXiugai = stXiugai;
    this.tvStoreName = tvStoreName;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the same view passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root then carries no layout
   * params from a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the call returns the layout root itself, and adds
   * that root to parent only when asked. A given parent still supplies layout params.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All lookups run under rootView in the order the fields are declared. Each declared local type
   * must match the real view class, since the generic lookup casts its result on assignment.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before every lookup, so when a break leaves this block it still holds the id
    // that was missing. Example: if btn_jiaoban through ll_store are found but llUpdate is not,
    // the error names llUpdate and the remaining eleven lookups never run.
    missingId: {
      id = R.id.btn_jiaoban;
      TextView btnJiaoban = ViewBindings.findChildViewById(rootView, id);
      if (btnJiaoban == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.ll_space1;
      LinearLayout llSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpace1 == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      // This id is written llUpdate rather than in the snake_case form the others use; the lookup
      // must use exactly the id the layout declares.
      id = R.id.llUpdate;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.role_phone;
      TextView rolePhone = ViewBindings.findChildViewById(rootView, id);
      if (rolePhone == null) {
        break missingId;
      }

      id = R.id.role_tips;
      TextView roleTips = ViewBindings.findChildViewById(rootView, id);
      if (roleTips == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.st_diandan;
      SettingItemView stDiandan = ViewBindings.findChildViewById(rootView, id);
      if (stDiandan == null) {
        break missingId;
      }

      id = R.id.st_shezhi;
      SettingItemView stShezhi = ViewBindings.findChildViewById(rootView, id);
      if (stShezhi == null) {
        break missingId;
      }

      id = R.id.st_tongbu;
      SettingItemView stTongbu = ViewBindings.findChildViewById(rootView, id);
      if (stTongbu == null) {
        break missingId;
      }

      id = R.id.st_xiugai;
      SettingItemView stXiugai = ViewBindings.findChildViewById(rootView, id);
      if (stXiugai == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnJiaoban, ivMessage, ivTopBg,
          llExit, llRole, llSpace1, llStore, llUpdate, roleName, rolePhone, roleTips, scroll,
          stDiandan, stShezhi, stTongbu, stXiugai, tvStoreName, tvUpdate, tvVersion);
    }
    // Resolves the failing int id to its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
