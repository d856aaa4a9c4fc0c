/*
 * Binds the setting_fragment_cloud_guide layout: an EditText, an ImageView and two TextViews under
 * a ConstraintLayout root. Callers inflate through one of the inflate overloads or pass an
 * existing view to bind. Either way, bind performs every lookup up front, and the resulting
 * instance only hands out the stored references.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

public final class SettingFragmentCloudGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCloudSno;

  @NonNull
  public final ImageView ivCloudSno;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  private SettingFragmentCloudGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCloudSno, @NonNull ImageView ivCloudSno, @NonNull TextView tvCancel,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etCloudSno = etCloudSno;
    this.ivCloudSno = ivCloudSno;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentCloudGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentCloudGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so the inflater returns the layout root
    // and attachment is done separately.
    View root = inflater.inflate(R.layout.setting_fragment_cloud_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentCloudGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor call. For example, if
    // etCloudSno exists but ivCloudSno does not, id holds R.id.ivCloudSno and the later lookups
    // never run.
    missingId: {
      id = R.id.etCloudSno;
      EditText etCloudSno = ViewBindings.findChildViewById(rootView, id);
      if (etCloudSno == null) {
        break missingId;
      }

      id = R.id.ivCloudSno;
      ImageView ivCloudSno = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudSno == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new SettingFragmentCloudGuideBinding((ConstraintLayout) rootView, etCloudSno,
          ivCloudSno, tvCancel, tvNext);
    }
    // The thrown NullPointerException carries the readable name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
