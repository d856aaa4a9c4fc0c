/*
 * Binds the keypad layout. inflate adds the layout's views straight into a caller-supplied parent,
 * and bind then finds the confirm button and the key list beneath that parent and wraps them
 * together with it. Fields are final, so a binding keeps the views it found at construction.
 */
package cn.pelvidor.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.lib.common.R;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

import java.util.Objects;

public final class CommonKeypadViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OPPOSansHeavyTextView btnConfirm;

  @NonNull
  public final RecyclerView rvKey;

  private CommonKeypadViewBinding(@NonNull View rootView,
      @NonNull OPPOSansHeavyTextView btnConfirm, @NonNull RecyclerView rvKey) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvKey = rvKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKeypadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached directly to it, and the
    // parent itself becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.common_keypad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonKeypadViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id naming the first view not
    // found, and the exception below reports that name.
    missingId: {
      id = R.id.btn_confirm;
      OPPOSansHeavyTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_key;
      RecyclerView rvKey = ViewBindings.findChildViewById(rootView, id);
      if (rvKey == null) {
        break missingId;
      }

      return new CommonKeypadViewBinding(rootView, btnConfirm, rvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
