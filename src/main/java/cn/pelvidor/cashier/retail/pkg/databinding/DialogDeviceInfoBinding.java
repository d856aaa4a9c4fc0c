/*
 * Binds the dialog_device_info layout, whose root is a LinearLayout, to four TextView fields.
 * inflate builds the tree and hands its root to bind. bind looks up tv_only_code, tvPosNo, tv_sure
 * and tvTerminalNo in that order. It constructs the binding only when all four are present;
 * otherwise it throws, naming the first missing id.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class DialogDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOnlyCode;

  @NonNull
  public final TextView tvPosNo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTerminalNo;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private DialogDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOnlyCode,
      @NonNull TextView tvPosNo, @NonNull TextView tvSure, @NonNull TextView tvTerminalNo) {
    this.rootView = rootView;
    this.tvOnlyCode = tvOnlyCode;
    this.tvPosNo = tvPosNo;
    this.tvSure = tvSure;
    this.tvTerminalNo = tvTerminalNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always gets the inflated root rather than the
    // parent LayoutInflater would return with attach true.
    View root = inflater.inflate(R.layout.dialog_device_info, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_only_code;
      TextView tvOnlyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyCode == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase. The field names follow them: tv_only_code becomes
      // tvOnlyCode, while tvPosNo stays tvPosNo.
      id = R.id.tvPosNo;
      TextView tvPosNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPosNo == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTerminalNo;
      TextView tvTerminalNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalNo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A tree with these ids under any other
      // root type throws ClassCastException here.
      return new DialogDeviceInfoBinding((LinearLayout) rootView, tvOnlyCode, tvPosNo, tvSure,
          tvTerminalNo);
    }
    // For example, if tv_sure is absent, id still holds R.id.tv_sure at the break. The message
    // then ends with :id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
