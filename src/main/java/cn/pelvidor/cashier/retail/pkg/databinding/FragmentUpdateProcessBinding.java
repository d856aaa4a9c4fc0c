/*
 * Binds the fragment_update_process layout, a LinearLayout root holding a seek bar and two text
 * views, to typed fields. inflate builds the tree and delegates to bind, which takes the root as
 * llContent, looks up the three children by ID and throws a NullPointerException naming the first
 * one missing.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class FragmentUpdateProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTips;

  private FragmentUpdateProcessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatSeekBar seekbar,
      @NonNull TextView tvProcess, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.seekbar = seekbar;
    this.tvProcess = tvProcess;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below so bind still receives
    // the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // llContent is the root itself, taken by cast instead of by lookup, because
      // findChildViewById searches only the views under the root. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView and llContent are the same object, so both fields refer to one LinearLayout.
      return new FragmentUpdateProcessBinding((LinearLayout) rootView, llContent, seekbar,
          tvProcess, tvTips);
    }
    // Reached only via a break, with id holding the first failed lookup in the order seekbar,
    // tv_process, tv_tips; for example, with tv_tips alone absent, the message names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
