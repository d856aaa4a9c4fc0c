/*
 * Binds the dialog_product_category layout, whose root is a FrameLayout, to typed references for
 * its search field, clear and close icons, list, empty view and title. Callers use inflate to
 * create the tree, or call bind on an existing one. bind checks each id in order and builds the
 * object only when all are present; otherwise it throws, naming the first absent id. Callers then
 * read fields such as etSearch or mRecycler directly instead of searching the tree again.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.view.EmptyView;

public final class DialogProductCategoryBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. bind casts the root only when constructing, after every id lookup has
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup result is assigned to an EmptyView variable, so a view under empty_view of another
   * type fails with ClassCastException inside bind.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClean;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed ConstraintLayout, which matches the view found under ll_top. The assignment in bind
   * enforces that type.
   */
  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final TextView tvTitle;

  private DialogProductCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivClean, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout llTop, @NonNull RecyclerView mRecycler,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.mRecycler = mRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   * Inflating unattached and adding afterwards keeps the returned view the layout root that bind
   * expects.
   */
  @NonNull
  public static DialogProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Unlike the two pay dialog bindings, no public field here is the root itself. Every public
    // field comes from an id lookup, and only rootView holds the root.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      AppCompatImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.m_recycler;
      RecyclerView mRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a missing id is always reported ahead of a wrong
      // root type.
      return new DialogProductCategoryBinding((FrameLayout) rootView, emptyView, etSearch, ivClean,
          ivClose, llContent, llSearch, llTop, mRecycler, tvTitle);
    }
    // With a layout lacking m_recycler, the first seven lookups succeed and id is left at
    // R.id.m_recycler. The message then ends with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
