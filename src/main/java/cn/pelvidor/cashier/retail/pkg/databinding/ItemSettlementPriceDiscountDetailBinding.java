/*
 * Binds item_settlement_price_discount_detail, a LinearLayout row with three TextViews:
 * tvSpdAmount, tvSpdCancel and tvSpdName. Instances come only from bind, reached directly or
 * through either inflate overload. Each instance keeps the root and the three views in final
 * fields for its whole life. bind stops at the first of amount, cancel or name that it cannot find
 * and reports that id by name.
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

public final class ItemSettlementPriceDiscountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpdAmount;

  @NonNull
  public final TextView tvSpdCancel;

  @NonNull
  public final TextView tvSpdName;

  private ItemSettlementPriceDiscountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpdAmount, @NonNull TextView tvSpdCancel, @NonNull TextView tvSpdName) {
    this.rootView = rootView;
    this.tvSpdAmount = tvSpdAmount;
    this.tvSpdCancel = tvSpdCancel;
    this.tvSpdName = tvSpdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementPriceDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementPriceDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the item root rather than parent is passed to bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_settlement_price_discount_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementPriceDiscountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup skips the remaining ones and jumps straight past the return to the throw
    // below.
    missingId: {
      id = R.id.tv_spd_amount;
      TextView tvSpdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpdAmount == null) {
        break missingId;
      }

      id = R.id.tv_spd_cancel;
      TextView tvSpdCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpdCancel == null) {
        break missingId;
      }

      id = R.id.tv_spd_name;
      TextView tvSpdName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpdName == null) {
        break missingId;
      }

      // The constructor's parameter order is amount, cancel, name, matching the lookup order.
      // Swapping two TextView arguments would still compile but bind the wrong views to the
      // fields.
      return new ItemSettlementPriceDiscountDetailBinding((LinearLayout) rootView, tvSpdAmount,
          tvSpdCancel, tvSpdName);
    }
    // Example: with tv_spd_amount present and tv_spd_cancel absent, id holds R.id.tv_spd_cancel,
    // and tv_spd_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
