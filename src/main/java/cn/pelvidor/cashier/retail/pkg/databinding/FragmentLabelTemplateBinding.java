/*
 * Wraps fragment_label_template, whose root is a LinearLayout holding two RecyclerViews. inflate
 * parses the layout detached, attaches it only on request, and passes it to bind. bind looks up
 * both lists and throws a NullPointerException naming the first missing ID, or builds the holder.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;

public final class FragmentLabelTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLabelSize;

  @NonNull
  public final RecyclerView rvLabelTemplate;

  private FragmentLabelTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLabelSize, @NonNull RecyclerView rvLabelTemplate) {
    this.rootView = rootView;
    this.rvLabelSize = rvLabelSize;
    this.rvLabelTemplate = rvLabelTemplate;
  }

  /**
   * Narrows ViewBinding's getRoot return type to LinearLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_label_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that was absent. For
    // example, if rv_label_template is missing, rv_label_size was found and the message reports
    // rv_label_template.
    missingId: {
      id = R.id.rv_label_size;
      RecyclerView rvLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelSize == null) {
        break missingId;
      }

      id = R.id.rv_label_template;
      RecyclerView rvLabelTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelTemplate == null) {
        break missingId;
      }

      // This cast requires the view given to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentLabelTemplateBinding((LinearLayout) rootView, rvLabelSize,
          rvLabelTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
