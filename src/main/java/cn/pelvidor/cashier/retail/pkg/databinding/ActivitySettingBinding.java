/*
 * Binds the activity_setting layout to typed view references. inflate loads the layout and hands
 * its root to bind, which looks up each required child by id. bind then either builds an instance
 * holding all of them or throws. Callers keep the returned object and reach views through its
 * public final fields, with getRoot giving the LinearLayout to show. Instances share no state, and
 * each inflate or bind call does a fresh set of lookups.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.SettingOperateView;
import cn.pelvidor.lib.common.widget.CommonToolBar;

/**
 * Instances are created only through bind, which refuses nulls before calling the private
 * constructor, so every field is non-null for an instance's whole life.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each SettingOperateView field is filled from the lookup of its matching R.id entry in bind,
   * for example soDdzdml from so_ddzdml.
   */
  @NonNull
  public final SettingOperateView soDdzdml;

  @NonNull
  public final SettingOperateView soDzxp;

  @NonNull
  public final SettingOperateView soKsjd;

  @NonNull
  public final SettingOperateView soRzss;

  @NonNull
  public final SettingOperateView soSbxx;

  @NonNull
  public final SettingOperateView soShare;

  @NonNull
  public final SettingOperateView soShouyinmoshi;

  @NonNull
  public final SettingOperateView soSjqlgx;

  @NonNull
  public final SettingOperateView soSmjg;

  @NonNull
  public final SettingOperateView soTransAutoPrint;

  @NonNull
  public final SettingOperateView soXjzfecqr;

  @NonNull
  public final SettingOperateView soYingliangdaxiao;

  @NonNull
  public final SettingOperateView soYjsz;

  @NonNull
  public final SettingOperateView soYybb;

  @NonNull
  public final SettingOperateView soZdhqzf;

  @NonNull
  public final SettingOperateView soZdjd;

  /**
   * toolbar is the last lookup in bind, so it is reached only when every setting row before it was
   * found.
   */
  @NonNull
  public final CommonToolBar toolbar;

  /**
   * Only stores references and does no checks of its own, relying on bind having rejected any
   * missing view first.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingOperateView soDdzdml, @NonNull SettingOperateView soDzxp,
      @NonNull SettingOperateView soKsjd, @NonNull SettingOperateView soRzss,
      @NonNull SettingOperateView soSbxx, @NonNull SettingOperateView soShare,
      @NonNull SettingOperateView soShouyinmoshi, @NonNull SettingOperateView soSjqlgx,
      @NonNull SettingOperateView soSmjg, @NonNull SettingOperateView soTransAutoPrint,
      @NonNull SettingOperateView soXjzfecqr, @NonNull SettingOperateView soYingliangdaxiao,
      @NonNull SettingOperateView soYjsz, @NonNull SettingOperateView soYybb,
      @NonNull SettingOperateView soZdhqzf, @NonNull SettingOperateView soZdjd,
      @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.soDdzdml = soDdzdml;
    this.soDzxp = soDzxp;
    this.soKsjd = soKsjd;
    this.soRzss = soRzss;
    this.soSbxx = soSbxx;
    this.soShare = soShare;
    this.soShouyinmoshi = soShouyinmoshi;
    this.soSjqlgx = soSjqlgx;
    this.soSmjg = soSmjg;
    this.soTransAutoPrint = soTransAutoPrint;
    this.soXjzfecqr = soXjzfecqr;
    this.soYingliangdaxiao = soYingliangdaxiao;
    this.soYjsz = soYjsz;
    this.soYybb = soYybb;
    this.soZdhqzf = soZdhqzf;
    this.soZdjd = soZdjd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while leaving
    // attachment to addView below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup so that, after a break out of this labelled block, it still
    // holds the first id that had no view; lookups stop there, so only one missing id is reported
    // even when several are absent.
    missingId: {
      id = R.id.so_ddzdml;
      // findChildViewById returns null when no view under rootView has the id; the result goes
      // straight into a typed local, so a view of another class under that id throws
      // ClassCastException here instead of returning null.
      SettingOperateView soDdzdml = ViewBindings.findChildViewById(rootView, id);
      if (soDdzdml == null) {
        break missingId;
      }

      id = R.id.so_dzxp;
      SettingOperateView soDzxp = ViewBindings.findChildViewById(rootView, id);
      if (soDzxp == null) {
        break missingId;
      }

      id = R.id.so_ksjd;
      SettingOperateView soKsjd = ViewBindings.findChildViewById(rootView, id);
      if (soKsjd == null) {
        break missingId;
      }

      id = R.id.so_rzss;
      SettingOperateView soRzss = ViewBindings.findChildViewById(rootView, id);
      if (soRzss == null) {
        break missingId;
      }

      id = R.id.so_sbxx;
      SettingOperateView soSbxx = ViewBindings.findChildViewById(rootView, id);
      if (soSbxx == null) {
        break missingId;
      }

      id = R.id.so_share;
      SettingOperateView soShare = ViewBindings.findChildViewById(rootView, id);
      if (soShare == null) {
        break missingId;
      }

      id = R.id.so_shouyinmoshi;
      SettingOperateView soShouyinmoshi = ViewBindings.findChildViewById(rootView, id);
      if (soShouyinmoshi == null) {
        break missingId;
      }

      id = R.id.so_sjqlgx;
      SettingOperateView soSjqlgx = ViewBindings.findChildViewById(rootView, id);
      if (soSjqlgx == null) {
        break missingId;
      }

      id = R.id.so_smjg;
      SettingOperateView soSmjg = ViewBindings.findChildViewById(rootView, id);
      if (soSmjg == null) {
        break missingId;
      }

      id = R.id.so_trans_auto_print;
      SettingOperateView soTransAutoPrint = ViewBindings.findChildViewById(rootView, id);
      if (soTransAutoPrint == null) {
        break missingId;
      }

      id = R.id.so_xjzfecqr;
      SettingOperateView soXjzfecqr = ViewBindings.findChildViewById(rootView, id);
      if (soXjzfecqr == null) {
        break missingId;
      }

      id = R.id.so_yingliangdaxiao;
      SettingOperateView soYingliangdaxiao = ViewBindings.findChildViewById(rootView, id);
      if (soYingliangdaxiao == null) {
        break missingId;
      }

      id = R.id.so_yjsz;
      SettingOperateView soYjsz = ViewBindings.findChildViewById(rootView, id);
      if (soYjsz == null) {
        break missingId;
      }

      id = R.id.so_yybb;
      SettingOperateView soYybb = ViewBindings.findChildViewById(rootView, id);
      if (soYybb == null) {
        break missingId;
      }

      id = R.id.so_zdhqzf;
      SettingOperateView soZdhqzf = ViewBindings.findChildViewById(rootView, id);
      if (soZdhqzf == null) {
        break missingId;
      }

      id = R.id.so_zdjd;
      SettingOperateView soZdjd = ViewBindings.findChildViewById(rootView, id);
      if (soZdjd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException even after all lookups succeed.
      return new ActivitySettingBinding((LinearLayout) rootView, soDdzdml, soDzxp, soKsjd, soRzss,
          soSbxx, soShare, soShouyinmoshi, soSjqlgx, soSmjg, soTransAutoPrint, soXjzfecqr,
          soYingliangdaxiao, soYjsz, soYybb, soZdhqzf, soZdjd, toolbar);
    }
    // Example: if so_ddzdml is found but so_dzxp is not, id equals R.id.so_dzxp, getResourceName
    // returns the full package:id/so_dzxp form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
