/*
 * Binds the views of the setting_fragment_printer_add layout to typed, final fields, so callers
 * reach each view without repeating id lookups. Both inflate overloads end in bind, and a caller
 * that already has an inflated root can call bind directly. bind looks up 45 child views by id in
 * a fixed order and throws at the first one it cannot find. When every lookup succeeds, it builds
 * the instance through the private constructor. The instance then never changes, and getRoot hands
 * the root LinearLayout to the host for display.
 */
package cn.telveza.lcpos.template.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telveza.lcpos.template.pkg.R;

import com.ruffian.library.widget.RTextView;

/**
 * Instances exist only through bind, so every public field is non-null, and all of them hold views
 * under the same root that getRoot returns.
 */
public final class SettingFragmentPrinterAddBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed only through getRoot. Its type is
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four EditText fields are the layout's text inputs. Each field's declared class must match
   * the class the layout declares for that id, or bind fails with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final EditText etCloudSno;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etPrintKey;

  @NonNull
  public final EditText etPrinterName;

  /**
   * The FrameLayout fields follow the same rule as the others: they are set once from bind's
   * lookups and never reassigned.
   */
  @NonNull
  public final FrameLayout flCutType;

  @NonNull
  public final FrameLayout flDeviceBrand;

  @NonNull
  public final FrameLayout flFeedLine;

  @NonNull
  public final ImageView ivPrinterNameClear;

  /**
   * The ten LinearLayout fields below are container rows inside the root. They are found by id
   * like any other view, so a row can be moved elsewhere in the layout as long as it keeps its id
   * and class.
   */
  @NonNull
  public final LinearLayout llBluetoothName;

  @NonNull
  public final LinearLayout llCloudSno;

  @NonNull
  public final LinearLayout llCutType;

  @NonNull
  public final LinearLayout llCutTypeText;

  @NonNull
  public final LinearLayout llFeedLine;

  @NonNull
  public final LinearLayout llFeedLineParent;

  @NonNull
  public final LinearLayout llIpAddress;

  @NonNull
  public final LinearLayout llPaperWidth;

  @NonNull
  public final LinearLayout llPrintKeyParent;

  @NonNull
  public final LinearLayout llPrinterType;

  /**
   * The two RadioButton fields and the RadioGroup after them are separate lookups. This class does
   * not tie them together or set a checked state, so any grouping comes from the layout itself.
   */
  @NonNull
  public final RadioButton rb58;

  @NonNull
  public final RadioButton rb80;

  @NonNull
  public final RadioGroup rgPaperWidth;

  /**
   * These fields use RTextView from the com.ruffian widget library. The layout must declare that
   * class for these ids, or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final RTextView rtvCutType;

  @NonNull
  public final RTextView rtvDeviceBrand;

  @NonNull
  public final RTextView rtvFeedLine;

  /**
   * Only the RecyclerView itself is held here. This class sets no adapter or layout manager, so
   * the list shows nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvPrinterType;

  /**
   * Thirteen TextView fields. Because RTextView is a TextView subclass, these lookups also accept
   * it, but the reverse does not hold for the RTextView fields.
   */
  @NonNull
  public final TextView tvBtName;

  @NonNull
  public final TextView tvCloudSno;

  @NonNull
  public final TextView tvCutType;

  @NonNull
  public final TextView tvDeviceBrand;

  @NonNull
  public final TextView tvFeedLine;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvPaperWidth;

  @NonNull
  public final TextView tvPrintKey;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final TextView tvPrinterNameError;

  @NonNull
  public final TextView tvPrinterType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTestPrint;

  /**
   * The seven fields typed as plain View accept any view class in the layout, since View is the
   * widest type the lookup can return.
   */
  @NonNull
  public final View vCutType;

  @NonNull
  public final View vDeviceModel;

  @NonNull
  public final View vFeedLineParent;

  @NonNull
  public final View vIpAddress;

  @NonNull
  public final View vPaperWidth;

  @NonNull
  public final View vPrintKey;

  @NonNull
  public final View vTypeIndicator;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only after every
   * lookup succeeded. Arguments are taken in field order, and a swap between two fields of the
   * same type would compile without error.
   */
  private SettingFragmentPrinterAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCloudSno, @NonNull EditText etIpAddress, @NonNull EditText etPrintKey,
      @NonNull EditText etPrinterName, @NonNull FrameLayout flCutType,
      @NonNull FrameLayout flDeviceBrand, @NonNull FrameLayout flFeedLine,
      @NonNull ImageView ivPrinterNameClear, @NonNull LinearLayout llBluetoothName,
      @NonNull LinearLayout llCloudSno, @NonNull LinearLayout llCutType,
      @NonNull LinearLayout llCutTypeText, @NonNull LinearLayout llFeedLine,
      @NonNull LinearLayout llFeedLineParent, @NonNull LinearLayout llIpAddress,
      @NonNull LinearLayout llPaperWidth, @NonNull LinearLayout llPrintKeyParent,
      @NonNull LinearLayout llPrinterType, @NonNull RadioButton rb58, @NonNull RadioButton rb80,
      @NonNull RadioGroup rgPaperWidth, @NonNull RTextView rtvCutType,
      @NonNull RTextView rtvDeviceBrand, @NonNull RTextView rtvFeedLine,
      @NonNull RecyclerView rvPrinterType, @NonNull TextView tvBtName, @NonNull TextView tvCloudSno,
      @NonNull TextView tvCutType, @NonNull TextView tvDeviceBrand, @NonNull TextView tvFeedLine,
      @NonNull TextView tvIpAddress, @NonNull TextView tvPaperWidth, @NonNull TextView tvPrintKey,
      @NonNull TextView tvPrinterName, @NonNull TextView tvPrinterNameError,
      @NonNull TextView tvPrinterType, @NonNull TextView tvSave, @NonNull TextView tvTestPrint,
      @NonNull View vCutType, @NonNull View vDeviceModel, @NonNull View vFeedLineParent,
      @NonNull View vIpAddress, @NonNull View vPaperWidth, @NonNull View vPrintKey,
      @NonNull View vTypeIndicator) {
    this.rootView = rootView;
    this.etCloudSno = etCloudSno;
    this.etIpAddress = etIpAddress;
    this.etPrintKey = etPrintKey;
    this.etPrinterName = etPrinterName;
    this.flCutType = flCutType;
    this.flDeviceBrand = flDeviceBrand;
    this.flFeedLine = flFeedLine;
    this.ivPrinterNameClear = ivPrinterNameClear;
    this.llBluetoothName = llBluetoothName;
    this.llCloudSno = llCloudSno;
    this.llCutType = llCutType;
    this.llCutTypeText = llCutTypeText;
    this.llFeedLine = llFeedLine;
    this.llFeedLineParent = llFeedLineParent;
    this.llIpAddress = llIpAddress;
    this.llPaperWidth = llPaperWidth;
    this.llPrintKeyParent = llPrintKeyParent;
    this.llPrinterType = llPrinterType;
    this.rb58 = rb58;
    this.rb80 = rb80;
    this.rgPaperWidth = rgPaperWidth;
    this.rtvCutType = rtvCutType;
    this.rtvDeviceBrand = rtvDeviceBrand;
    this.rtvFeedLine = rtvFeedLine;
    this.rvPrinterType = rvPrinterType;
    this.tvBtName = tvBtName;
    this.tvCloudSno = tvCloudSno;
    this.tvCutType = tvCutType;
    this.tvDeviceBrand = tvDeviceBrand;
    this.tvFeedLine = tvFeedLine;
    this.tvIpAddress = tvIpAddress;
    this.tvPaperWidth = tvPaperWidth;
    this.tvPrintKey = tvPrintKey;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterNameError = tvPrinterNameError;
    this.tvPrinterType = tvPrinterType;
    this.tvSave = tvSave;
    this.tvTestPrint = tvTestPrint;
    this.vCutType = vCutType;
    this.vDeviceModel = vDeviceModel;
    this.vFeedLineParent = vFeedLineParent;
    this.vIpAddress = vIpAddress;
    this.vPaperWidth = vPaperWidth;
    this.vPrintKey = vPrintKey;
    this.vTypeIndicator = vTypeIndicator;
  }

  /**
   * Returns the same view that was passed to bind, so adding it to a window or fragment shows
   * every bound child with it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater then leaves the root's layout_
   * attributes unresolved, so the caller must set layout params when it adds the root somewhere.
   */
  @NonNull
  public static SettingFragmentPrinterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SettingFragmentPrinterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach. The parent is still passed
    // so LayoutInflater can build matching layout params, and the view is added separately below.
    View root = inflater.inflate(R.layout.setting_fragment_printer_add, parent, false);
    // The view is added to the parent before bind runs. If bind then throws, the view stays
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root, so a layout missing any required id fails here rather than
    // later at first use.
    return bind(root);
  }

  /**
   * Takes a root that was already inflated from the same layout. The root must be a LinearLayout,
   * or the cast at the end throws a ClassCastException after all lookups have passed.
   */
  @NonNull
  public static SettingFragmentPrinterAddBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block stands in for early returns. The only way out without returning is a break,
    // which lands on the exception code after the block with id still holding the failed lookup.
    missingId: {
      // The lookup is generic over the assigned type and casts without a check. The declared
      // variable type therefore sets what class the layout must use for this id.
      id = R.id.etCloudSno;
      EditText etCloudSno = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists below the root. The remaining lookups are
      // skipped, so the exception names only this first missing id.
      if (etCloudSno == null) {
        break missingId;
      }

      id = R.id.etIpAddress;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.etPrintKey;
      EditText etPrintKey = ViewBindings.findChildViewById(rootView, id);
      if (etPrintKey == null) {
        break missingId;
      }

      id = R.id.etPrinterName;
      EditText etPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (etPrinterName == null) {
        break missingId;
      }

      id = R.id.flCutType;
      FrameLayout flCutType = ViewBindings.findChildViewById(rootView, id);
      if (flCutType == null) {
        break missingId;
      }

      id = R.id.flDeviceBrand;
      FrameLayout flDeviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceBrand == null) {
        break missingId;
      }

      id = R.id.flFeedLine;
      FrameLayout flFeedLine = ViewBindings.findChildViewById(rootView, id);
      if (flFeedLine == null) {
        break missingId;
      }

      id = R.id.ivPrinterNameClear;
      ImageView ivPrinterNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterNameClear == null) {
        break missingId;
      }

      id = R.id.llBluetoothName;
      LinearLayout llBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothName == null) {
        break missingId;
      }

      id = R.id.llCloudSno;
      LinearLayout llCloudSno = ViewBindings.findChildViewById(rootView, id);
      if (llCloudSno == null) {
        break missingId;
      }

      id = R.id.llCutType;
      LinearLayout llCutType = ViewBindings.findChildViewById(rootView, id);
      if (llCutType == null) {
        break missingId;
      }

      id = R.id.llCutTypeText;
      LinearLayout llCutTypeText = ViewBindings.findChildViewById(rootView, id);
      if (llCutTypeText == null) {
        break missingId;
      }

      id = R.id.llFeedLine;
      LinearLayout llFeedLine = ViewBindings.findChildViewById(rootView, id);
      if (llFeedLine == null) {
        break missingId;
      }

      id = R.id.llFeedLineParent;
      LinearLayout llFeedLineParent = ViewBindings.findChildViewById(rootView, id);
      if (llFeedLineParent == null) {
        break missingId;
      }

      id = R.id.llIpAddress;
      LinearLayout llIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (llIpAddress == null) {
        break missingId;
      }

      id = R.id.llPaperWidth;
      LinearLayout llPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (llPaperWidth == null) {
        break missingId;
      }

      id = R.id.llPrintKeyParent;
      LinearLayout llPrintKeyParent = ViewBindings.findChildViewById(rootView, id);
      if (llPrintKeyParent == null) {
        break missingId;
      }

      id = R.id.llPrinterType;
      LinearLayout llPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterType == null) {
        break missingId;
      }

      // The two radio buttons are looked up on their own, independent of rgPaperWidth, so they
      // need not be children of that group for bind to succeed.
      id = R.id.rb58;
      RadioButton rb58 = ViewBindings.findChildViewById(rootView, id);
      if (rb58 == null) {
        break missingId;
      }

      id = R.id.rb80;
      RadioButton rb80 = ViewBindings.findChildViewById(rootView, id);
      if (rb80 == null) {
        break missingId;
      }

      id = R.id.rgPaperWidth;
      RadioGroup rgPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (rgPaperWidth == null) {
        break missingId;
      }

      // This is the first of the three RTextView lookups, and a plain TextView at this id in the
      // layout fails the cast here.
      id = R.id.rtvCutType;
      RTextView rtvCutType = ViewBindings.findChildViewById(rootView, id);
      if (rtvCutType == null) {
        break missingId;
      }

      id = R.id.rtvDeviceBrand;
      RTextView rtvDeviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (rtvDeviceBrand == null) {
        break missingId;
      }

      id = R.id.rtvFeedLine;
      RTextView rtvFeedLine = ViewBindings.findChildViewById(rootView, id);
      if (rtvFeedLine == null) {
        break missingId;
      }

      // If this id holds some other view type, the unchecked cast fails at this assignment rather
      // than at the null check.
      id = R.id.rvPrinterType;
      RecyclerView rvPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterType == null) {
        break missingId;
      }

      id = R.id.tvBtName;
      TextView tvBtName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtName == null) {
        break missingId;
      }

      id = R.id.tvCloudSno;
      TextView tvCloudSno = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudSno == null) {
        break missingId;
      }

      id = R.id.tvCutType;
      TextView tvCutType = ViewBindings.findChildViewById(rootView, id);
      if (tvCutType == null) {
        break missingId;
      }

      id = R.id.tvDeviceBrand;
      TextView tvDeviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBrand == null) {
        break missingId;
      }

      id = R.id.tvFeedLine;
      TextView tvFeedLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedLine == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvPaperWidth;
      TextView tvPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWidth == null) {
        break missingId;
      }

      id = R.id.tvPrintKey;
      TextView tvPrintKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintKey == null) {
        break missingId;
      }

      id = R.id.tvPrinterName;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tvPrinterNameError;
      TextView tvPrinterNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterNameError == null) {
        break missingId;
      }

      id = R.id.tvPrinterType;
      TextView tvPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterType == null) {
        break missingId;
      }

      // Example of the failure path: if tvSave were absent and every earlier id present, id would
      // hold R.id.tvSave at the break. The message would then name tvSave, and tvTestPrint and the
      // seven View lookups would never run.
      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTestPrint;
      TextView tvTestPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPrint == null) {
        break missingId;
      }

      // The seven View-typed lookups only need the id to exist, since any view class satisfies the
      // assignment.
      id = R.id.vCutType;
      View vCutType = ViewBindings.findChildViewById(rootView, id);
      if (vCutType == null) {
        break missingId;
      }

      id = R.id.vDeviceModel;
      View vDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceModel == null) {
        break missingId;
      }

      id = R.id.vFeedLineParent;
      View vFeedLineParent = ViewBindings.findChildViewById(rootView, id);
      if (vFeedLineParent == null) {
        break missingId;
      }

      id = R.id.vIpAddress;
      View vIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (vIpAddress == null) {
        break missingId;
      }

      id = R.id.vPaperWidth;
      View vPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (vPaperWidth == null) {
        break missingId;
      }

      id = R.id.vPrintKey;
      View vPrintKey = ViewBindings.findChildViewById(rootView, id);
      if (vPrintKey == null) {
        break missingId;
      }

      // This is the last required lookup, and reaching the return below means all 45 views were
      // found.
      id = R.id.vTypeIndicator;
      View vTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vTypeIndicator == null) {
        break missingId;
      }

      // Passes the views in the constructor's parameter order. The root cast is the last check, so
      // a root of the wrong class surfaces only after every child lookup has passed.
      return new SettingFragmentPrinterAddBinding((LinearLayout) rootView, etCloudSno, etIpAddress,
          etPrintKey, etPrinterName, flCutType, flDeviceBrand, flFeedLine, ivPrinterNameClear,
          llBluetoothName, llCloudSno, llCutType, llCutTypeText, llFeedLine, llFeedLineParent,
          llIpAddress, llPaperWidth, llPrintKeyParent, llPrinterType, rb58, rb80, rgPaperWidth,
          rtvCutType, rtvDeviceBrand, rtvFeedLine, rvPrinterType, tvBtName, tvCloudSno, tvCutType,
          tvDeviceBrand, tvFeedLine, tvIpAddress, tvPaperWidth, tvPrintKey, tvPrinterName,
          tvPrinterNameError, tvPrinterType, tvSave, tvTestPrint, vCutType, vDeviceModel,
          vFeedLineParent, vIpAddress, vPaperWidth, vPrintKey, vTypeIndicator);
    }
    // Turns the failing id into its resource name in package:id/entry form, for example ending in
    // id/tvSave. getResourceName throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing id, so the failure reads as a missing view rather
    // than as a null dereference later in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
