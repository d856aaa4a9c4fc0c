/*
 * Holds typed references to the views of the item_shopping_cart layout, whose top view is a
 * SwipeMenuLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view to bind, and both paths end in bind. bind looks up each of the twenty
 * child views by ID and stops with an exception at the first one it cannot find. The private
 * constructor only stores the references, so every public field is non-null once an instance
 * exists, and getRoot returns the view that was inflated or passed in.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.VipPriceTagView;
import cn.pelvidor.lib.uikit.textview.OPPOSansBoldTextView;
import cn.pelvidor.lib.uikit.textview.OPPOSansHeavyTextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemShoppingCartBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the swipe layout itself is reached only through that
   * method.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final ConstraintLayout llName;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTags;

  /**
   * A ConstraintLayout found inside the swipe layout by the ID root; it is not the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OPPOSansHeavyTextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final OPPOSansHeavyTextView tvOriginalPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvPromotionTag;

  @NonNull
  public final OPPOSansBoldTextView tvTotalPrice;

  @NonNull
  public final OPPOSansHeavyTextView tvUnitPrice;

  @NonNull
  public final View vAdd;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vSub;

  @NonNull
  public final VipPriceTagView vipTag;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ItemShoppingCartBinding(@NonNull SwipeMenuLayout rootView, @NonNull Group group,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSub, @NonNull ConstraintLayout llName,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTags,
      @NonNull ConstraintLayout root, @NonNull OPPOSansHeavyTextView tvCount,
      @NonNull TextView tvDelete, @NonNull TextView tvLabel,
      @NonNull OPPOSansHeavyTextView tvOriginalPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvProductUnit, @NonNull TextView tvPromotionTag,
      @NonNull OPPOSansBoldTextView tvTotalPrice, @NonNull OPPOSansHeavyTextView tvUnitPrice,
      @NonNull View vAdd, @NonNull View vSpace, @NonNull View vSub,
      @NonNull VipPriceTagView vipTag) {
    this.rootView = rootView;
    this.group = group;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.llName = llName;
    this.llPrice = llPrice;
    this.llTags = llTags;
    this.root = root;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvLabel = tvLabel;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
    this.tvProductUnit = tvProductUnit;
    this.tvPromotionTag = tvPromotionTag;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.vAdd = vAdd;
    this.vSpace = vSpace;
    this.vSub = vSub;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated view gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to build layout
    // params. Attaching is done separately below, so bind always receives the layout's own top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view that was not found; the lookups after it are skipped.
    missingId: {
      id = R.id.group;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null if nothing matches.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_name;
      ConstraintLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_count;
      OPPOSansHeavyTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_promotion_tag;
      TextView tvPromotionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTag == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      OPPOSansBoldTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      OPPOSansHeavyTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.vAdd;
      View vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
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

      // The cast runs only after every child has been found; if rootView is not a SwipeMenuLayout
      // it throws ClassCastException instead of the missing-ID error.
      return new ItemShoppingCartBinding((SwipeMenuLayout) rootView, group, ivAdd, ivSub, llName,
          llPrice, llTags, root, tvCount, tvDelete, tvLabel, tvOriginalPrice, tvProductName,
          tvProductUnit, tvPromotionTag, tvTotalPrice, tvUnitPrice, vAdd, vSpace, vSub, vipTag);
    }
    // Reached only by a break. getResourceName turns the int ID into a name of the form
    // package:id/tv_count, for example when tv_count is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partly filled binding, so callers
    // never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
