/*
 * Holds typed references to the views of the main shift screen, so callers can reach all of its
 * parts directly. These include the cashier header, the after-seven-days tip, the scrollable
 * content with its expandable summary rows and their sub-lists, and the bottom action buttons.
 * Callers either use inflate, which creates the layout and then passes its root to bind, or call
 * bind on a root they inflated themselves. bind finds all twenty-nine child views by ID in a fixed
 * order and constructs the binding only when every one is present. The first missing view stops
 * the lookup with an exception naming that resource. Every field is final and set once, so a
 * binding keeps pointing at the same views for its whole life.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.cashier.retail.pkg.ui.shift.view.ShiftExpandView;
import cn.pelvidor.lib.common.widget.CommonToolBar;

public final class FragmentShiftMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root it is given to LinearLayout, so
   * a layout whose root is any other type fails with ClassCastException after every child lookup
   * has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two LinearLayout buttons are containers rather than text views; their labels are the
   * separate tvOnlyShift and tvPreviewPrint fields, while btnPrintAndShift is a single TextView
   * that carries its own text.
   */
  @NonNull
  public final LinearLayout btnOnlyShift;

  @NonNull
  public final LinearLayout btnPreviewPrint;

  @NonNull
  public final TextView btnPrintAndShift;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAfterSevenDaysTip;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Five sub-lists; each shares a name stem with a ShiftExpandView field (rvActualAmountSub with
   * svActualAmount, rvExpectedCashSub with svExpectedCash, and so on), but this class does not
   * link them, so any pairing such as showing a list when its row expands is up to the caller.
   */
  @NonNull
  public final RecyclerView rvActualAmountSub;

  @NonNull
  public final RecyclerView rvExpectedCashSub;

  @NonNull
  public final RecyclerView rvMemberStoredSub;

  @NonNull
  public final RecyclerView rvPaymentCountSub;

  @NonNull
  public final RecyclerView rvRefundAmountSub;

  /**
   * Nine ShiftExpandView rows; svReconciliationHeader, svSalesHeader, svSalesActualAmount and
   * svSalesCount have no matching sub-list among the RecyclerView fields.
   */
  @NonNull
  public final ShiftExpandView svActualAmount;

  @NonNull
  public final ShiftExpandView svExpectedCash;

  @NonNull
  public final ShiftExpandView svMemberStored;

  @NonNull
  public final ShiftExpandView svPaymentCount;

  @NonNull
  public final ShiftExpandView svReconciliationHeader;

  @NonNull
  public final ShiftExpandView svRefundAmount;

  @NonNull
  public final ShiftExpandView svSalesActualAmount;

  @NonNull
  public final ShiftExpandView svSalesCount;

  @NonNull
  public final ShiftExpandView svSalesHeader;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvAfterSevenDaysTip;

  @NonNull
  public final TextView tvCashierName;

  @NonNull
  public final TextView tvOnlyShift;

  @NonNull
  public final TextView tvPreviewPrint;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTimeRange;

  /**
   * Private, so instances exist only after bind has confirmed that all twenty-nine views are
   * non-null.
   */
  private FragmentShiftMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnOnlyShift, @NonNull LinearLayout btnPreviewPrint,
      @NonNull TextView btnPrintAndShift, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAfterSevenDaysTip, @NonNull LinearLayout llBottomAction,
      @NonNull LinearLayout llTopInfo, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvActualAmountSub, @NonNull RecyclerView rvExpectedCashSub,
      @NonNull RecyclerView rvMemberStoredSub, @NonNull RecyclerView rvPaymentCountSub,
      @NonNull RecyclerView rvRefundAmountSub, @NonNull ShiftExpandView svActualAmount,
      @NonNull ShiftExpandView svExpectedCash, @NonNull ShiftExpandView svMemberStored,
      @NonNull ShiftExpandView svPaymentCount, @NonNull ShiftExpandView svReconciliationHeader,
      @NonNull ShiftExpandView svRefundAmount, @NonNull ShiftExpandView svSalesActualAmount,
      @NonNull ShiftExpandView svSalesCount, @NonNull ShiftExpandView svSalesHeader,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvAfterSevenDaysTip,
      @NonNull TextView tvCashierName, @NonNull TextView tvOnlyShift,
      @NonNull TextView tvPreviewPrint, @NonNull TextView tvRole, @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.btnOnlyShift = btnOnlyShift;
    this.btnPreviewPrint = btnPreviewPrint;
    this.btnPrintAndShift = btnPrintAndShift;
    this.ivAvatar = ivAvatar;
    this.llAfterSevenDaysTip = llAfterSevenDaysTip;
    this.llBottomAction = llBottomAction;
    this.llTopInfo = llTopInfo;
    this.nsvContent = nsvContent;
    this.rvActualAmountSub = rvActualAmountSub;
    this.rvExpectedCashSub = rvExpectedCashSub;
    this.rvMemberStoredSub = rvMemberStoredSub;
    this.rvPaymentCountSub = rvPaymentCountSub;
    this.rvRefundAmountSub = rvRefundAmountSub;
    this.svActualAmount = svActualAmount;
    this.svExpectedCash = svExpectedCash;
    this.svMemberStored = svMemberStored;
    this.svPaymentCount = svPaymentCount;
    this.svReconciliationHeader = svReconciliationHeader;
    this.svRefundAmount = svRefundAmount;
    this.svSalesActualAmount = svSalesActualAmount;
    this.svSalesCount = svSalesCount;
    this.svSalesHeader = svSalesHeader;
    this.toolbar = toolbar;
    this.tvAfterSevenDaysTip = tvAfterSevenDaysTip;
    this.tvCashierName = tvCashierName;
    this.tvOnlyShift = tvOnlyShift;
    this.tvPreviewPrint = tvPreviewPrint;
    this.tvRole = tvRole;
    this.tvTimeRange = tvTimeRange;
  }

  /**
   * Returns the same LinearLayout that bind received, cast once, so callers get the layout root
   * itself and not a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards, so bind gets the
    // layout's own root rather than the parent; attachToParent true requires a non-null parent,
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shift_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the view lookups; inflate only creates the view tree and optionally attaches
    // it.
    return bind(root);
  }

  @NonNull
  public static FragmentShiftMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, and only the first failure is reported; for example,
      // if both btn_only_shift and tv_role are missing, the message names btn_only_shift and says
      // nothing of tv_role.
      id = R.id.btn_only_shift;
      // findChildViewById searches the views below rootView, so a child nested inside the scroll
      // view or any other container is still found, while rootView's own ID is never matched.
      LinearLayout btnOnlyShift = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlyShift == null) {
        break missingId;
      }

      id = R.id.btn_preview_print;
      LinearLayout btnPreviewPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewPrint == null) {
        break missingId;
      }

      id = R.id.btn_print_and_shift;
      TextView btnPrintAndShift = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintAndShift == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_after_seven_days_tip;
      LinearLayout llAfterSevenDaysTip = ViewBindings.findChildViewById(rootView, id);
      if (llAfterSevenDaysTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action;
      LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_actual_amount_sub;
      RecyclerView rvActualAmountSub = ViewBindings.findChildViewById(rootView, id);
      if (rvActualAmountSub == null) {
        break missingId;
      }

      id = R.id.rv_expected_cash_sub;
      RecyclerView rvExpectedCashSub = ViewBindings.findChildViewById(rootView, id);
      if (rvExpectedCashSub == null) {
        break missingId;
      }

      id = R.id.rv_member_stored_sub;
      RecyclerView rvMemberStoredSub = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberStoredSub == null) {
        break missingId;
      }

      id = R.id.rv_payment_count_sub;
      RecyclerView rvPaymentCountSub = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentCountSub == null) {
        break missingId;
      }

      id = R.id.rv_refund_amount_sub;
      RecyclerView rvRefundAmountSub = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundAmountSub == null) {
        break missingId;
      }

      id = R.id.sv_actual_amount;
      ShiftExpandView svActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (svActualAmount == null) {
        break missingId;
      }

      id = R.id.sv_expected_cash;
      ShiftExpandView svExpectedCash = ViewBindings.findChildViewById(rootView, id);
      if (svExpectedCash == null) {
        break missingId;
      }

      id = R.id.sv_member_stored;
      ShiftExpandView svMemberStored = ViewBindings.findChildViewById(rootView, id);
      if (svMemberStored == null) {
        break missingId;
      }

      id = R.id.sv_payment_count;
      ShiftExpandView svPaymentCount = ViewBindings.findChildViewById(rootView, id);
      if (svPaymentCount == null) {
        break missingId;
      }

      id = R.id.sv_reconciliation_header;
      ShiftExpandView svReconciliationHeader = ViewBindings.findChildViewById(rootView, id);
      if (svReconciliationHeader == null) {
        break missingId;
      }

      id = R.id.sv_refund_amount;
      ShiftExpandView svRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (svRefundAmount == null) {
        break missingId;
      }

      id = R.id.sv_sales_actual_amount;
      ShiftExpandView svSalesActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (svSalesActualAmount == null) {
        break missingId;
      }

      id = R.id.sv_sales_count;
      ShiftExpandView svSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (svSalesCount == null) {
        break missingId;
      }

      id = R.id.sv_sales_header;
      ShiftExpandView svSalesHeader = ViewBindings.findChildViewById(rootView, id);
      if (svSalesHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_after_seven_days_tip;
      TextView tvAfterSevenDaysTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSevenDaysTip == null) {
        break missingId;
      }

      id = R.id.tv_cashier_name;
      TextView tvCashierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierName == null) {
        break missingId;
      }

      id = R.id.tv_only_shift;
      TextView tvOnlyShift = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyShift == null) {
        break missingId;
      }

      id = R.id.tv_preview_print;
      TextView tvPreviewPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewPrint == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // Reached only when none of the twenty-nine lookups broke out; the fields get the views in
      // the same order as the constructor parameters.
      return new FragmentShiftMainBinding((LinearLayout) rootView, btnOnlyShift, btnPreviewPrint,
          btnPrintAndShift, ivAvatar, llAfterSevenDaysTip, llBottomAction, llTopInfo, nsvContent,
          rvActualAmountSub, rvExpectedCashSub, rvMemberStoredSub, rvPaymentCountSub,
          rvRefundAmountSub, svActualAmount, svExpectedCash, svMemberStored, svPaymentCount,
          svReconciliationHeader, svRefundAmount, svSalesActualAmount, svSalesCount, svSalesHeader,
          toolbar, tvAfterSevenDaysTip, tvCashierName, tvOnlyShift, tvPreviewPrint, tvRole,
          tvTimeRange);
    }
    // Reached only through a break, with id still set to the ID whose lookup failed;
    // getResourceName turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout variant missing any required view is caught when the screen
    // is built, not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
