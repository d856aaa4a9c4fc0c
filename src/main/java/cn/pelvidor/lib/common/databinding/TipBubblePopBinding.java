/*
 * Binds a tip bubble layout: a ConstraintLayout root with a content text and four arrow views
 * named for the four sides. inflate creates the tree detached, adds it to a parent on request, and
 * hands the root to bind. bind finds the five children in a fixed order and throws, naming the
 * first one missing. Callers reach every view through final public fields.
 */
package cn.pelvidor.lib.common.databinding;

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

import cn.pelvidor.lib.common.R;

public final class TipBubblePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewArrowBottom;

  /**
   * viewArrowLeft is typed as ImageView while the other three arrows are plain Views, so only it
   * exposes ImageView methods.
   */
  @NonNull
  public final ImageView viewArrowLeft;

  @NonNull
  public final View viewArrowRight;

  @NonNull
  public final View viewArrowUp;

  private TipBubblePopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull View viewArrowBottom, @NonNull ImageView viewArrowLeft,
      @NonNull View viewArrowRight, @NonNull View viewArrowUp) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewArrowBottom = viewArrowBottom;
    this.viewArrowLeft = viewArrowLeft;
    this.viewArrowRight = viewArrowRight;
    this.viewArrowUp = viewArrowUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBubblePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBubblePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind can cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.tip_bubble_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBubblePopBinding bind(@NonNull View rootView) {
    int id;
    // The order is content, bottom, left, right, up. For example, if only view_arrow_right is
    // absent, the first three lookups succeed, id becomes R.id.view_arrow_right, and the break
    // sends that ID to the message.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_arrow_bottom;
      View viewArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowBottom == null) {
        break missingId;
      }

      id = R.id.view_arrow_left;
      // The generic lookup is assigned to ImageView, so a view with this ID of another type fails
      // with ClassCastException rather than the missing-ID error.
      ImageView viewArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowLeft == null) {
        break missingId;
      }

      id = R.id.view_arrow_right;
      View viewArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowRight == null) {
        break missingId;
      }

      id = R.id.view_arrow_up;
      View viewArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowUp == null) {
        break missingId;
      }

      return new TipBubblePopBinding((ConstraintLayout) rootView, tvContent, viewArrowBottom,
          viewArrowLeft, viewArrowRight, viewArrowUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
