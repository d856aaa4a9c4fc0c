/*
 * Binds the setting_item_pure_text layout, a LinearLayout root with a single TextView. Both
 * inflate overloads end in bind, which looks up the TextView by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingItemPureTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view held, found below the root by the id tv. The layout must declare a
   * TextView or subclass there.
   */
  @NonNull
  public final TextView tv;

  private SettingItemPureTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemPureTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemPureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent only supplies layout params, and added
    // afterwards when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.setting_item_pure_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemPureTextBinding bind(@NonNull View rootView) {
    // The id is stored before the lookup, so a missing view can be named in the exception.
    int id;
    // With a single lookup, a break can only mean tv was missing, so the exception always names
    // that id.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root cast happens after the child lookup, so a non-LinearLayout root fails only when
      // tv exists.
      return new SettingItemPureTextBinding((LinearLayout) rootView, tv);
    }
    // getResourceName turns the id into a readable name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
