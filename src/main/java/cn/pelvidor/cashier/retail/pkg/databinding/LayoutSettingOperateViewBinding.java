/*
 * Binds the views of the layout_setting_operate_view layout into typed fields, so callers can
 * reach them without doing their own lookups. inflate adds the layout's views straight into a
 * parent the caller supplies and then binds against that parent, so the parent itself becomes the
 * root. bind can also be called on a view tree that is already inflated. It fetches fifteen views
 * by id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.SettingVoiceSeekBar;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.Objects;

public final class LayoutSettingOperateViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent inflate added the views to, or
   * whatever view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnEvent;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ImageView ivVoiceJia;

  @NonNull
  public final ImageView ivVoiceJian;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final SettingVoiceSeekBar ssbVoice;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvScanDesc;

  @NonNull
  public final AppCompatTextView tvSecondTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleTag;

  private LayoutSettingOperateViewBinding(@NonNull View rootView, @NonNull TextView btnEvent,
      @NonNull AppCompatImageView ivMore, @NonNull ImageView ivVoiceJia,
      @NonNull ImageView ivVoiceJian, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llVoice,
      @NonNull SettingVoiceSeekBar ssbVoice, @NonNull SwitchButton switchButton,
      @NonNull AppCompatTextView tvDesc, @NonNull TextView tvScanDesc,
      @NonNull AppCompatTextView tvSecondTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleTag) {
    this.rootView = rootView;
    this.btnEvent = btnEvent;
    this.ivMore = ivMore;
    this.ivVoiceJia = ivVoiceJia;
    this.ivVoiceJian = ivVoiceJian;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llScan = llScan;
    this.llVoice = llVoice;
    this.ssbVoice = ssbVoice;
    this.switchButton = switchButton;
    this.tvDesc = tvDesc;
    this.tvScanDesc = tvScanDesc;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingOperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent; there is no attach flag and
    // no standalone root, so the views must go into a real group.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, so the return value need not be kept.
    inflater.inflate(R.layout.layout_setting_operate_view, parent);
    // Lookups then cover everything in parent, including views it already held before this call;
    // an earlier child with one of these ids may be found in place of the layout's own view.
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingOperateViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block returns
    // only when all fifteen views are found.
    missingId: {
      id = R.id.btn_event;
      // findChildViewById returns null instead of throwing when no matching view exists, and that
      // null is what each check tests.
      TextView btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_voice_jia;
      ImageView ivVoiceJia = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceJia == null) {
        break missingId;
      }

      id = R.id.iv_voice_jian;
      ImageView ivVoiceJian = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceJian == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ssb_voice;
      SettingVoiceSeekBar ssbVoice = ViewBindings.findChildViewById(rootView, id);
      if (ssbVoice == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_scan_desc;
      TextView tvScanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDesc == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      AppCompatTextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      AppCompatTextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, because several share a
      // type (four LinearLayouts, four AppCompatTextViews), and a swap between them would still
      // compile.
      return new LayoutSettingOperateViewBinding(rootView, btnEvent, ivMore, ivVoiceJia, ivVoiceJian,
          llLeft, llRight, llScan, llVoice, ssbVoice, switchButton, tvDesc, tvScanDesc,
          tvSecondTitle, tvTitle, tvTitleTag);
    }
    // Turns the numeric id into a name of the form package:id/tv_title, for example when tv_title
    // was absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a missing view always surfaces as a NullPointerException
    // carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
