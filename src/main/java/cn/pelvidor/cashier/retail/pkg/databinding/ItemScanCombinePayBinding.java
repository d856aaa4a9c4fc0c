/*
 * Binds item_scan_combine_pay and exposes tvPayAmt, typed as a view class from the project's uikit
 * textview package, and the plain TextView tvPayName, both under a LinearLayout root. Both inflate
 * overloads create the layout and hand it to bind. bind resolves the two children in that order
 * and throws with the missing id's name if either cannot be found.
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
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

public final class ItemScanCombinePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OPPOSansHeavyTextView tvPayAmt;

  @NonNull
  public final TextView tvPayName;

  private ItemScanCombinePayBinding(@NonNull LinearLayout rootView,
      @NonNull OPPOSansHeavyTextView tvPayAmt, @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.tvPayAmt = tvPayAmt;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanCombinePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and no attachment, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanCombinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_scan_combine_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanCombinePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_pay_amt;
      // The lookup result is assigned to the custom class without a check. If the layout declared
      // tv_pay_amt as a different view class, this assignment throws a ClassCastException instead
      // of taking the missing-id path.
      OPPOSansHeavyTextView tvPayAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmt == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      return new ItemScanCombinePayBinding((LinearLayout) rootView, tvPayAmt, tvPayName);
    }
    // Reached only after a break. id holds tv_pay_amt or tv_pay_name, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
