/*
 * Binds the dialog_pay_offline_confirm layout to typed view references, so callers reach its named
 * views without repeated id lookups. Callers either inflate the layout, which calls bind on the
 * new root, or call bind on a view that already holds that layout. bind resolves each id in a
 * fixed order and stops at the first absent one, throwing with that id's resource name. It builds
 * the object only when every lookup succeeds, so each public field is non-null and, being final,
 * keeps pointing at the same view for the object's life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class DialogPayOfflineConfirmBinding implements ViewBinding {
  /**
   * This is the inflated or supplied root, and getRoot returns it; bind casts it to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIv;

  /**
   * This is the same object as rootView, since bind assigns the cast root to both; it is never
   * searched for by id.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final OPPOSansHeavyTextView tvFen;

  @NonNull
  public final OPPOSansHeavyTextView tvMiao;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final OPPOSansHeavyTextView tvShi;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogPayOfflineConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIv, @NonNull ConstraintLayout dialogRoot,
      @NonNull ImageView ivBubble, @NonNull ImageView ivTips, @NonNull View line,
      @NonNull View line1, @NonNull LinearLayout llSure, @NonNull LinearLayout llTips,
      @NonNull LinearLayout llTitle, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvBubble, @NonNull TextView tvDesc,
      @NonNull OPPOSansHeavyTextView tvFen, @NonNull OPPOSansHeavyTextView tvMiao,
      @NonNull TextView tvNo, @NonNull TextView tvPrice, @NonNull OPPOSansHeavyTextView tvShi,
      @NonNull TextView tvStoreName, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clIv = clIv;
    this.dialogRoot = dialogRoot;
    this.ivBubble = ivBubble;
    this.ivTips = ivTips;
    this.line = line;
    this.line1 = line1;
    this.llSure = llSure;
    this.llTips = llTips;
    this.llTitle = llTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBubble = tvBubble;
    this.tvDesc = tvDesc;
    this.tvFen = tvFen;
    this.tvMiao = tvMiao;
    this.tvNo = tvNo;
    this.tvPrice = tvPrice;
    this.tvShi = tvShi;
    this.tvStoreName = tvStoreName;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogPayOfflineConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false still lets the inflater build layout params suited to
   * parent. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogPayOfflineConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards because inflating with true would
    // return parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_pay_offline_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids strictly in the listed order. If tv_price is absent but every earlier view
   * exists, id holds R.id.tv_price when the block is left and the message names it; later ids such
   * as tv_year are never checked.
   */
  @NonNull
  public static DialogPayOfflineConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the constructor call and lands on the throw below, so the block's only
    // normal exit is the return.
    missingId: {
      id = R.id.cl_iv;
      ConstraintLayout clIv = ViewBindings.findChildViewById(rootView, id);
      if (clIv == null) {
        break missingId;
      }

      // The cast comes after the cl_iv lookup, so a layout lacking cl_iv reports that missing id
      // before a wrong root type could surface.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fen;
      OPPOSansHeavyTextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_miao;
      OPPOSansHeavyTextView tvMiao = ViewBindings.findChildViewById(rootView, id);
      if (tvMiao == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shi;
      OPPOSansHeavyTextView tvShi = ViewBindings.findChildViewById(rootView, id);
      if (tvShi == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new DialogPayOfflineConfirmBinding((ConstraintLayout) rootView, clIv, dialogRoot,
          ivBubble, ivTips, line, line1, llSure, llTips, llTitle, tv1, tv2, tvBubble, tvDesc,
          tvFen, tvMiao, tvNo, tvPrice, tvShi, tvStoreName, tvTips, tvTitle, tvYear);
    }
    // getResourceName turns the integer id back into its package-qualified name so the message is
    // readable. It throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
