/*
 * Binds the item_adapted_printers layout: a LinearLayout root with one ImageView and nine
 * TextViews. The static inflate overloads create the tree and hand it to bind, which fetches each
 * of the ten children by id in turn and stops at the first one it cannot find. Only a complete set
 * of views reaches the private constructor, so every public field of a returned binding refers to
 * a found view, and the fields are final. A missing child produces a NullPointerException carrying
 * that child's resource name instead of a binding.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class ItemAdaptedPrintersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final TextView tvLinkState;

  @NonNull
  public final TextView tvLinkType;

  @NonNull
  public final TextView tvPaperWidth;

  @NonNull
  public final TextView tvPrinterBrand;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final TextView tvPrinterType;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTestPrint;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemAdaptedPrintersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrinter,
      @NonNull TextView tvLinkState, @NonNull TextView tvLinkType, @NonNull TextView tvPaperWidth,
      @NonNull TextView tvPrinterBrand, @NonNull TextView tvPrinterName,
      @NonNull TextView tvPrinterType, @NonNull TextView tvSet, @NonNull TextView tvTestPrint,
      @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.ivPrinter = ivPrinter;
    this.tvLinkState = tvLinkState;
    this.tvLinkType = tvLinkType;
    this.tvPaperWidth = tvPaperWidth;
    this.tvPrinterBrand = tvPrinterBrand;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterType = tvPrinterType;
    this.tvSet = tvSet;
    this.tvTestPrint = tvTestPrint;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdaptedPrintersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdaptedPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment so that the same root can be bound whether or not it is then
    // added. addView on a null parent fails when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapted_printers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdaptedPrintersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      // Lookups follow the order of the constructor parameters. For example, if both tv_set and
      // tv_unbind were absent, the message would name tv_set, the earlier one.
      id = R.id.iv_printer;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.tv_link_state;
      TextView tvLinkState = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkState == null) {
        break missingId;
      }

      id = R.id.tv_link_type;
      TextView tvLinkType = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkType == null) {
        break missingId;
      }

      id = R.id.tv_paper_width;
      TextView tvPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWidth == null) {
        break missingId;
      }

      id = R.id.tv_printer_brand;
      TextView tvPrinterBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterBrand == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tv_printer_type;
      TextView tvPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterType == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_test_print;
      TextView tvTestPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPrint == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemAdaptedPrintersBinding((LinearLayout) rootView, ivPrinter, tvLinkState,
          tvLinkType, tvPaperWidth, tvPrinterBrand, tvPrinterName, tvPrinterType, tvSet,
          tvTestPrint, tvUnbind);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
