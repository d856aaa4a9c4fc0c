/*
 * Binds the item_searched_printers layout, whose ConstraintLayout root carries a
 * LineRotateProgressBar and three TextViews. inflate produces a detached root, optionally adds it
 * to a parent, and passes it to bind. bind resolves the four children by id in order and builds
 * the binding once all are present. The root itself is exposed twice, through getRoot and through
 * the public field cl.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;
import cn.pelvidor.cashier.widget.printer.ui.LineRotateProgressBar;

public final class ItemSearchedPrintersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view object as rootView, because bind assigns it from the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LineRotateProgressBar pbBtLoading;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemSearchedPrintersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull LineRotateProgressBar pbBtLoading,
      @NonNull TextView tvLink, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cl = cl;
    this.pbBtLoading = pbBtLoading;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchedPrintersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchedPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout parameters
    // without adding it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_searched_printers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchedPrintersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as cl without any lookup, so no missing-id check applies to it. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so the error path below can name whichever view was
      // not found.
      id = R.id.pb_bt_loading;
      LineRotateProgressBar pbBtLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbBtLoading == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemSearchedPrintersBinding((ConstraintLayout) rootView, cl, pbBtLoading, tvLink,
          tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
