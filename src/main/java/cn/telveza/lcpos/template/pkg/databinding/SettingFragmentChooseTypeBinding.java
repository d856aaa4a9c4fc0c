/*
 * Binds the setting_fragment_choose_type layout, exposing its LinearLayout, RecyclerView and
 * TextView as final fields beside the ConstraintLayout root returned by getRoot. inflate builds
 * the view tree, and bind resolves the three children once, throwing as soon as one id cannot be
 * found.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingFragmentChooseTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearchAdd;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvHint;

  private SettingFragmentChooseTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearchAdd, @NonNull RecyclerView rv, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.llSearchAdd = llSearchAdd;
    this.rv = rv;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_fragment_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentChooseTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run llSearchAdd, then rv, then tvHint. If both rv and tvHint are absent, id still
    // holds R.id.rv when the break fires, so only rv is reported.
    missingId: {
      id = R.id.llSearchAdd;
      LinearLayout llSearchAdd = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAdd == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after the checks, so a root of another type fails
      // with ClassCastException only once all three children exist.
      return new SettingFragmentChooseTypeBinding((ConstraintLayout) rootView, llSearchAdd, rv,
          tvHint);
    }
    // Only reached through a break; getResourceName converts the int id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
