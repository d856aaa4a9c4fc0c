/*
 * Holds typed references to the views of the activity_printer_manage layout: a LinearLayout root,
 * a FrameLayout container and an included top-title section wrapped in its own binding. Callers
 * either inflate the layout through inflate, which always ends in bind, or pass an already
 * inflated root straight to bind. bind resolves every child by id before building the immutable
 * instance, so a constructed binding never holds a missing view. A missing id ends in a
 * NullPointerException naming that resource.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding;

public final class ActivityPrinterManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CommonLayoutTopTitleBinding includePrinterManageTitle;

  private ActivityPrinterManageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer,
      @NonNull CommonLayoutTopTitleBinding includePrinterManageTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includePrinterManageTitle = includePrinterManageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, and parent only supplies layout parameters
    // here. When attachToParent is true, parent must be non-null, as addView is then called on it.
    View root = inflater.inflate(R.layout.activity_printer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the first id that
    // was not found.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.include_printer_manage_title;
      View includePrinterManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (includePrinterManageTitle == null) {
        break missingId;
      }
      // The included title is found as a plain View and handed to its own binding's bind.
      CommonLayoutTopTitleBinding binding_includePrinterManageTitle = CommonLayoutTopTitleBinding.bind(includePrinterManageTitle);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityPrinterManageBinding((LinearLayout) rootView, flContainer,
          binding_includePrinterManageTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
