/*
 * Binds the setting_adapter_printer_add_basic layout: a FrameLayout root with an ImageView and a
 * CheckedTextView. inflate creates the root and passes it to bind. bind takes the root as fl, then
 * looks up iv and tv by id, and returns the binding only when both are found. The fields fl and
 * rootView hold the same view.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingAdapterPrinterAddBasicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final CheckedTextView tv;

  private SettingAdapterPrinterAddBasicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fl, @NonNull ImageView iv, @NonNull CheckedTextView tv) {
    this.rootView = rootView;
    this.fl = fl;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAdapterPrinterAddBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAdapterPrinterAddBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. Attachment is a separate addView on parent, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_adapter_printer_add_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAdapterPrinterAddBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast, not searched for, so fl cannot be the missing view. A root that is not a
      // FrameLayout throws ClassCastException before iv or tv are looked up.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // If iv was absent, the block already broke with id set to R.id.iv, so this assignment runs
      // only once iv is known to exist.
      id = R.id.tv;
      CheckedTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new SettingAdapterPrinterAddBasicBinding((FrameLayout) rootView, fl, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
