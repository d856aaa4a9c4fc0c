/*
 * Inflates and binds the item_goods layout by finding thirteen child views by id and keeping them,
 * with the ConstraintLayout root, in final fields. Both inflate overloads end in bind, and bind
 * can also wrap a view inflated elsewhere. bind checks each required id in a fixed order and
 * throws NullPointerException naming the first id it cannot find. The binding keeps no other
 * state, so callers reach each view directly through its public fields.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.VipPriceTagView;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

/**
 * Every field is final and is set only by the private constructor, so a binding always refers to
 * the views found by one bind call.
 */
public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final OPPOSansHeavyTextView tvCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final OPPOSansHeavyTextView tvOriginalPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final OPPOSansHeavyTextView tvProductPrice;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final View vAdd;

  /**
   * This ConstraintLayout is a child found by id, separate from rootView, which is why it goes
   * through a lookup and not the root cast.
   */
  @NonNull
  public final ConstraintLayout vNo;

  @NonNull
  public final View vSub;

  @NonNull
  public final VipPriceTagView vipTag;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivPic, @NonNull ImageView ivSub, @NonNull OPPOSansHeavyTextView tvCount,
      @NonNull TextView tvLabel, @NonNull OPPOSansHeavyTextView tvOriginalPrice,
      @NonNull TextView tvProductName, @NonNull OPPOSansHeavyTextView tvProductPrice,
      @NonNull TextView tvProductUnit, @NonNull View vAdd, @NonNull ConstraintLayout vNo,
      @NonNull View vSub, @NonNull VipPriceTagView vipTag) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPic = ivPic;
    this.ivSub = ivSub;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductUnit = tvProductUnit;
    this.vAdd = vAdd;
    this.vNo = vNo;
    this.vSub = vSub;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    // bind searches beneath the same root whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor; the normal path leaves only through the return.
    missingId: {
      id = R.id.iv_add;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null on no match. The result is cast to the variable's type, so a view
      // with this id of an incompatible type fails here with ClassCastException.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // Lookups stop at the first miss. For example, if iv_add is found but iv_pic is not, id
      // still holds R.id.iv_pic at the break, and iv_sub and every later id are never searched.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tv_count;
      OPPOSansHeavyTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      OPPOSansHeavyTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      OPPOSansHeavyTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.vAdd;
      View vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      id = R.id.vNo;
      ConstraintLayout vNo = ViewBindings.findChildViewById(rootView, id);
      if (vNo == null) {
        break missingId;
      }

      id = R.id.vSub;
      View vSub = ViewBindings.findChildViewById(rootView, id);
      if (vSub == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      VipPriceTagView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups returned non-null; the cast matches the
      // ConstraintLayout type of the root field.
      return new ItemGoodsBinding((ConstraintLayout) rootView, ivAdd, ivPic, ivSub, tvCount,
          tvLabel, tvOriginalPrice, tvProductName, tvProductPrice, tvProductUnit, vAdd, vNo, vSub,
          vipTag);
    }
    // getResourceName turns the failing id into its full resource name for the message. The local
    // variable may share the label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException reports that the layout lacks a view this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
