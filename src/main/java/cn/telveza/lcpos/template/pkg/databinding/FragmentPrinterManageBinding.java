/*
 * Binds the fragment_printer_manage layout, whose ConstraintLayout root holds two LinearLayouts
 * and a RecyclerView. inflate creates the view tree detached and may add it to a parent; both
 * paths finish in bind. bind looks up the three children in a fixed order and only then constructs
 * the binding. If any id is absent beneath the root, no binding is produced and a
 * NullPointerException names the first missing id.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class FragmentPrinterManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddPrinters;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvAdaptedPrinters;

  private FragmentPrinterManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddPrinters, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvAdaptedPrinters) {
    this.rootView = rootView;
    this.llAddPrinters = llAddPrinters;
    this.llEmpty = llEmpty;
    this.rvAdaptedPrinters = rvAdaptedPrinters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards lets bind run on the same
    // root in both cases. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_printer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ll_add_printers, ll_empty, rv_adapted_printers, so when several are
    // missing the message names the earliest of them.
    missingId: {
      id = R.id.ll_add_printers;
      LinearLayout llAddPrinters = ViewBindings.findChildViewById(rootView, id);
      if (llAddPrinters == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_adapted_printers;
      RecyclerView rvAdaptedPrinters = ViewBindings.findChildViewById(rootView, id);
      if (rvAdaptedPrinters == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException rather
      // than the missing-view exception.
      return new FragmentPrinterManageBinding((ConstraintLayout) rootView, llAddPrinters, llEmpty,
          rvAdaptedPrinters);
    }
    // id still holds the lookup that broke out of the block, and getResourceName converts it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
