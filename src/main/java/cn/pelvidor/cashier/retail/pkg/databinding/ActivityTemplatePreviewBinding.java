/*
 * Binds the activity_template_preview layout, whose root is a LinearLayout, to typed fields, and
 * wraps each of three included sub-layouts in its own binding. bind finds the children in a fixed
 * order. When it finds an include, it hands that view to the included layout's bind before it
 * moves on, so a failure inside an include comes from the nested bind. Both inflate overloads end
 * in bind, and all fields are final.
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
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class ActivityTemplatePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bill template; views inside it are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutBillTemplateBinding includeBillTemplate;

  @NonNull
  public final LayoutPrepackLabelTemplateBinding includePrepackLabelTemplate;

  @NonNull
  public final LayoutShelfLabelTemplateBinding includeShelfLabelTemplate;

  @NonNull
  public final LinearLayout llSlide;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvTemplateDesc;

  @NonNull
  public final TextView tvTestPrint;

  private ActivityTemplatePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBillTemplateBinding includeBillTemplate,
      @NonNull LayoutPrepackLabelTemplateBinding includePrepackLabelTemplate,
      @NonNull LayoutShelfLabelTemplateBinding includeShelfLabelTemplate,
      @NonNull LinearLayout llSlide, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvTemplateDesc, @NonNull TextView tvTestPrint) {
    this.rootView = rootView;
    this.includeBillTemplate = includeBillTemplate;
    this.includePrepackLabelTemplate = includePrepackLabelTemplate;
    this.includeShelfLabelTemplate = includeShelfLabelTemplate;
    this.llSlide = llSlide;
    this.toolbar = toolbar;
    this.tvTemplateDesc = tvTemplateDesc;
    this.tvTestPrint = tvTestPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here; if attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplatePreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.include_bill_template;
      // An include is fetched as a plain View because its concrete class is known only to the
      // nested binding, which checks it in its own bind.
      View includeBillTemplate = ViewBindings.findChildViewById(rootView, id);
      if (includeBillTemplate == null) {
        break missingId;
      }
      // The nested bind throws on its own missing views before the next id here is checked, so an
      // error may name a view inside the included layout while later ids of this layout were never
      // checked.
      LayoutBillTemplateBinding binding_includeBillTemplate = LayoutBillTemplateBinding.bind(includeBillTemplate);

      id = R.id.include_prepack_label_template;
      View includePrepackLabelTemplate = ViewBindings.findChildViewById(rootView, id);
      if (includePrepackLabelTemplate == null) {
        break missingId;
      }
      LayoutPrepackLabelTemplateBinding binding_includePrepackLabelTemplate = LayoutPrepackLabelTemplateBinding.bind(includePrepackLabelTemplate);

      id = R.id.include_shelf_label_template;
      View includeShelfLabelTemplate = ViewBindings.findChildViewById(rootView, id);
      if (includeShelfLabelTemplate == null) {
        break missingId;
      }
      LayoutShelfLabelTemplateBinding binding_includeShelfLabelTemplate = LayoutShelfLabelTemplateBinding.bind(includeShelfLabelTemplate);

      id = R.id.ll_slide;
      LinearLayout llSlide = ViewBindings.findChildViewById(rootView, id);
      if (llSlide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_template_desc;
      TextView tvTemplateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDesc == null) {
        break missingId;
      }

      id = R.id.tv_test_print;
      TextView tvTestPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPrint == null) {
        break missingId;
      }

      // Stores the nested bindings rather than the include views; the cast requires the layout
      // root itself to be a LinearLayout.
      return new ActivityTemplatePreviewBinding((LinearLayout) rootView, binding_includeBillTemplate,
          binding_includePrepackLabelTemplate, binding_includeShelfLabelTemplate, llSlide, toolbar,
          tvTemplateDesc, tvTestPrint);
    }
    // id still holds the top-level lookup that failed; failures inside includes never reach this
    // point because the nested bind throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
