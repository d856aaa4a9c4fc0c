/*
 * Binds a large layout, inflated directly into a caller's parent, that holds two printer lists,
 * two Group helpers, refresh and close controls and several text views. inflate requires a parent,
 * adds the layout's views to it and binds the parent, so the parent serves as the root. bind
 * fetches fourteen children one after another, stopping at the first absent one and throwing with
 * its resource name. Only a complete set yields a binding whose public fields give typed access to
 * every view.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

import com.ruffian.library.widget.RTextView;

import java.util.Objects;

public final class SettingLayoutSearchPrinterResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTopPicTip;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final Group groupStart2;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivNetPrinterTip;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RTextView rtvClose;

  @NonNull
  public final RecyclerView rvPrinter;

  @NonNull
  public final RecyclerView rvPrinter2;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvNotFind;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor is private, so instances come only from bind after all fourteen views are
   * found. The argument order must match the call in bind: several parameters share a type, so a
   * swap would still compile.
   */
  private SettingLayoutSearchPrinterResultBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTopPicTip, @NonNull Group groupResult,
      @NonNull Group groupStart2, @NonNull ImageView ivGradient,
      @NonNull ImageView ivNetPrinterTip, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llRefresh, @NonNull RTextView rtvClose, @NonNull RecyclerView rvPrinter,
      @NonNull RecyclerView rvPrinter2, @NonNull TextView tvCardTitle, @NonNull TextView tvNotFind,
      @NonNull TextView tvSearching, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clTopPicTip = clTopPicTip;
    this.groupResult = groupResult;
    this.groupStart2 = groupStart2;
    this.ivGradient = ivGradient;
    this.ivNetPrinterTip = ivNetPrinterTip;
    this.ivRefresh = ivRefresh;
    this.llRefresh = llRefresh;
    this.rtvClose = rtvClose;
    this.rvPrinter = rvPrinter;
    this.rvPrinter2 = rvPrinter2;
    this.tvCardTitle = tvCardTitle;
    this.tvNotFind = tvNotFind;
    this.tvSearching = tvSearching;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutSearchPrinterResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message parent before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The views are added to parent rather than returned as a separate root, so repeated calls on
    // one parent add duplicate views with the same IDs.
    inflater.inflate(R.layout.setting_layout_search_printer_result, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingLayoutSearchPrinterResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Most IDs here use underscore resource names that differ from the field names, such as
      // cl_top_pic_tip for clTopPicTip, so an error message shows the resource name rather than
      // the field.
      id = R.id.cl_top_pic_tip;
      ConstraintLayout clTopPicTip = ViewBindings.findChildViewById(rootView, id);
      if (clTopPicTip == null) {
        break missingId;
      }

      id = R.id.groupResult;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.groupStart2;
      Group groupStart2 = ViewBindings.findChildViewById(rootView, id);
      if (groupStart2 == null) {
        break missingId;
      }

      id = R.id.iv_gradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.iv_net_printer_tip;
      ImageView ivNetPrinterTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNetPrinterTip == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.rtv_close;
      RTextView rtvClose = ViewBindings.findChildViewById(rootView, id);
      if (rtvClose == null) {
        break missingId;
      }

      // rvPrinter and rvPrinter2 are separate RecyclerViews under separate IDs, and each is
      // checked on its own, so a layout with only one of them fails at this lookup or the next.
      id = R.id.rvPrinter;
      RecyclerView rvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinter == null) {
        break missingId;
      }

      id = R.id.rvPrinter2;
      RecyclerView rvPrinter2 = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinter2 == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_find;
      TextView tvNotFind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFind == null) {
        break missingId;
      }

      // Example: if every view up to tvNotFind is found but tv_searching is absent, id is
      // R.id.tv_searching at the break and the message ends with :id/tv_searching.
      id = R.id.tv_searching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order; when called from inflate,
      // rootView is the parent given there.
      return new SettingLayoutSearchPrinterResultBinding(rootView, clTopPicTip, groupResult,
          groupStart2, ivGradient, ivNetPrinterTip, ivRefresh, llRefresh, rtvClose, rvPrinter,
          rvPrinter2, tvCardTitle, tvNotFind, tvSearching, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
