/*
 * Binds the views of a settings row to typed fields: a text view used as an event button, two
 * images, a title and a second title. inflate inflates the layout's views into a required parent
 * and then binds that parent, so the parent is the binding's root. bind checks the five ids in a
 * fixed order and throws with the resource name of the first one missing.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class LayoutSettingItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnEvent;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSrc;

  @NonNull
  public final AppCompatTextView tvSecondTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutSettingItemViewBinding(@NonNull View rootView, @NonNull TextView btnEvent,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivSrc,
      @NonNull AppCompatTextView tvSecondTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnEvent = btnEvent;
    this.ivMore = ivMore;
    this.ivSrc = ivSrc;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejecting null here gives a clear message before inflation, since without a parent the views
    // could be neither attached nor bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_setting_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for all five failures. Each break leaves id at the
    // lookup that failed, for example R.id.iv_src if btn_event and iv_more were found.
    missingId: {
      id = R.id.btn_event;
      TextView btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_src;
      AppCompatImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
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

      return new LayoutSettingItemViewBinding(rootView, btnEvent, ivMore, ivSrc, tvSecondTitle,
          tvTitle);
    }
    // Reached only through a break, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
