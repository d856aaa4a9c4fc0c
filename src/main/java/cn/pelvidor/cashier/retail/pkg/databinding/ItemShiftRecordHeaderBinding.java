/*
 * Binds the item_shift_record_header layout, a LinearLayout root holding a date title TextView.
 * The root is exposed twice, as the private rootView returned by getRoot and as the public
 * llRecordHeader, while tvDateTitle is the only child that bind has to find.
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

public final class ItemShiftRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecordHeader;

  @NonNull
  public final TextView tvDateTitle;

  private ItemShiftRecordHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecordHeader, @NonNull TextView tvDateTitle) {
    this.rootView = rootView;
    this.llRecordHeader = llRecordHeader;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching waits for the check below.
    View root = inflater.inflate(R.layout.item_shift_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftRecordHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the root cast, not a lookup, so it cannot take the missing-id path; a root that is
      // not a LinearLayout throws ClassCastException here instead.
      LinearLayout llRecordHeader = (LinearLayout) rootView;

      id = R.id.tv_date_title;
      // If tv_date_title is not under the root, the block is left and the exception names
      // tv_date_title, the only id this method can report.
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      return new ItemShiftRecordHeaderBinding((LinearLayout) rootView, llRecordHeader,
          tvDateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
