/*
 * Binds the fragment_x_picker layout to typed fields: five MPickerView fields (year, month, day,
 * hour, minute), five TextViews, one ImageView and three fields typed only as View. inflate builds
 * the tree and passes it to bind, which resolves all fourteen children by ID in the order written
 * and then calls the private constructor. The first ID not found ends binding with a
 * NullPointerException naming that resource, so any returned instance has every field set. The
 * root itself is not looked up; it is cast to ConstraintLayout at the end.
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
import cn.pelvidor.cashier.retail.pkg.view.date.MPickerView;

public final class FragmentXPickerBinding implements ViewBinding {
  /**
   * The root of the tree, private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MPickerView day;

  @NonNull
  public final MPickerView hour;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * label2 and line.
   */
  @NonNull
  public final View label;

  @NonNull
  public final View label2;

  @NonNull
  public final View line;

  @NonNull
  public final MPickerView minute;

  @NonNull
  public final MPickerView month;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLabelTo;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MPickerView year;

  /**
   * Private so instances come only from bind, after every argument has been found; it only stores
   * them.
   */
  private FragmentXPickerBinding(@NonNull ConstraintLayout rootView, @NonNull MPickerView day,
      @NonNull MPickerView hour, @NonNull ImageView ivClose, @NonNull View label,
      @NonNull View label2, @NonNull View line, @NonNull MPickerView minute,
      @NonNull MPickerView month, @NonNull TextView tvConfirm, @NonNull TextView tvEnd,
      @NonNull TextView tvLabelTo, @NonNull TextView tvStart, @NonNull TextView tvTitle,
      @NonNull MPickerView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.ivClose = ivClose;
    this.label = label;
    this.label2 = label2;
    this.line = line;
    this.minute = minute;
    this.month = month;
    this.tvConfirm = tvConfirm;
    this.tvEnd = tvEnd;
    this.tvLabelTo = tvLabelTo;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build LayoutParams; attaching is done by hand below so the
    // returned root is the inflated view, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_x_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the failed one. The order is fixed
    // as written: if month and year were both absent, month is checked first and is the one
    // reported, and day and hour are checked before either.
    missingId: {
      id = R.id.day;
      MPickerView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      MPickerView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label;
      // Assigning to View accepts any view class with this ID, unlike the typed fields, where a
      // view of another class fails the assignment with ClassCastException.
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      View label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.minute;
      MPickerView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      MPickerView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_label_to;
      TextView tvLabelTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTo == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      MPickerView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentXPickerBinding((ConstraintLayout) rootView, day, hour, ivClose, label,
          label2, line, minute, month, tvConfirm, tvEnd, tvLabelTo, tvStart, tvTitle, year);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
