/*
 * Holds typed references to the views of the shift report layout: a LinearLayout root with a
 * NestedScrollView, four RecyclerViews, a toolbar, ten TextViews and five plain Views, all found
 * by id. Both inflate overloads end in bind, and an already inflated root can also be passed to
 * bind directly. bind resolves every child from that root and passes them to the private
 * constructor in one call. The binding keeps no state beyond these final references, so an
 * instance stays tied to the single view tree it was built from. A new tree needs a fresh call to
 * bind or inflate.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.CommonToolBar;

/**
 * 查看交班报表 fragment_shift_view_report.xml 视图绑定.
 */
public final class FragmentShiftViewReportBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view fields follow the alphabetical order of their layout ids, which is also the order
     * bind checks them in. Each field stays non-null for the life of the binding, because bind
     * throws rather than leave one unset.
     */
    @NonNull
    public final NestedScrollView nsScroll;

    @NonNull
    public final RecyclerView rvGoodDetail;

    @NonNull
    public final RecyclerView rvMemberDetail;

    @NonNull
    public final RecyclerView rvPaidAmountDetail;

    @NonNull
    public final RecyclerView rvShiftDetail;

    @NonNull
    public final CommonToolBar toolbar;

    @NonNull
    public final TextView tvCashierName;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvGoodTitle;

    @NonNull
    public final TextView tvMemberDetailTitle;

    @NonNull
    public final TextView tvPaidAmountTitle;

    @NonNull
    public final TextView tvShiftDetailTitle;

    @NonNull
    public final TextView tvShiftReportTitle;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvSyyqzValue;

    /**
     * The five dividers are typed as plain View, so callers get only base View methods on them
     * without a cast.
     */
    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider3;

    @NonNull
    public final View viewDivider4;

    @NonNull
    public final View viewDivider5;

    @NonNull
    public final View viewDivider6;

    /**
     * Takes the root and all views by position. The argument order must match the call in bind
     * exactly, because many neighbouring parameters share a type, such as the ten TextViews, and a
     * swap would still compile.
     */
    private FragmentShiftViewReportBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView nsScroll, @NonNull RecyclerView rvGoodDetail, @NonNull RecyclerView rvMemberDetail, @NonNull RecyclerView rvPaidAmountDetail, @NonNull RecyclerView rvShiftDetail, @NonNull CommonToolBar toolbar, @NonNull TextView tvCashierName, @NonNull TextView tvEndTime, @NonNull TextView tvGoodTitle, @NonNull TextView tvMemberDetailTitle, @NonNull TextView tvPaidAmountTitle, @NonNull TextView tvShiftDetailTitle, @NonNull TextView tvShiftReportTitle, @NonNull TextView tvStartTime, @NonNull TextView tvStoreName, @NonNull TextView tvSyyqzValue, @NonNull View viewDivider1, @NonNull View viewDivider3, @NonNull View viewDivider4, @NonNull View viewDivider5, @NonNull View viewDivider6) {
        this.rootView = rootView;
        this.nsScroll = nsScroll;
        this.rvGoodDetail = rvGoodDetail;
        this.rvMemberDetail = rvMemberDetail;
        this.rvPaidAmountDetail = rvPaidAmountDetail;
        this.rvShiftDetail = rvShiftDetail;
        this.toolbar = toolbar;
        this.tvCashierName = tvCashierName;
        this.tvEndTime = tvEndTime;
        this.tvGoodTitle = tvGoodTitle;
        this.tvMemberDetailTitle = tvMemberDetailTitle;
        this.tvPaidAmountTitle = tvPaidAmountTitle;
        this.tvShiftDetailTitle = tvShiftDetailTitle;
        this.tvShiftReportTitle = tvShiftReportTitle;
        this.tvStartTime = tvStartTime;
        this.tvStoreName = tvStoreName;
        this.tvSyyqzValue = tvSyyqzValue;
        this.viewDivider1 = viewDivider1;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.viewDivider5 = viewDivider5;
        this.viewDivider6 = viewDivider6;
    }

    /**
     * Declared to return LinearLayout rather than View, so callers get the concrete root type
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching, so the root has no layout params until it
     * is added to a container.
     */
    @NonNull
    public static FragmentShiftViewReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShiftViewReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. Attaching is done by hand below so that bind still
        // receives the inflated layout, not the parent, which the inflater returns when it
        // attaches the view itself.
        View root = inflater.inflate(R.layout.fragment_shift_view_report, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent combined with attachToParent
            // true throws NullPointerException here, after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup uses ViewBindings.findChildViewById, which searches beneath rootView and yields
     * null when nothing matches. A missing view breaks out of the labeled block with id still set
     * to that lookup's value. Example: if view_divider_1 and view_divider_6 are both absent, the
     * exception names view_divider_1, because the search never reaches the later one.
     */
    @NonNull
    public static FragmentShiftViewReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ns_scroll;
            NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
            if (nsScroll == null) {
                break missingId;
            }

            id = R.id.rv_good_detail;
            RecyclerView rvGoodDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvGoodDetail == null) {
                break missingId;
            }

            id = R.id.rv_member_detail;
            RecyclerView rvMemberDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvMemberDetail == null) {
                break missingId;
            }

            id = R.id.rv_paid_amount_detail;
            RecyclerView rvPaidAmountDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvPaidAmountDetail == null) {
                break missingId;
            }

            id = R.id.rv_shift_detail;
            RecyclerView rvShiftDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvShiftDetail == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_cashier_name;
            TextView tvCashierName = ViewBindings.findChildViewById(rootView, id);
            if (tvCashierName == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_good_title;
            TextView tvGoodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodTitle == null) {
                break missingId;
            }

            id = R.id.tv_member_detail_title;
            TextView tvMemberDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_paid_amount_title;
            TextView tvPaidAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaidAmountTitle == null) {
                break missingId;
            }

            id = R.id.tv_shift_detail_title;
            TextView tvShiftDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShiftDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_shift_report_title;
            TextView tvShiftReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShiftReportTitle == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.tv_syyqz_value;
            TextView tvSyyqzValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSyyqzValue == null) {
                break missingId;
            }

            id = R.id.view_divider_1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            id = R.id.view_divider_3;
            View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider3 == null) {
                break missingId;
            }

            id = R.id.view_divider_4;
            View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider4 == null) {
                break missingId;
            }

            id = R.id.view_divider_5;
            View viewDivider5 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider5 == null) {
                break missingId;
            }

            id = R.id.view_divider_6;
            View viewDivider6 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider6 == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned a view. The root cast happens only
            // here, so a root of the wrong type surfaces as ClassCastException rather than as the
            // missing-view message below.
            return new FragmentShiftViewReportBinding((LinearLayout) rootView, nsScroll, rvGoodDetail, rvMemberDetail, rvPaidAmountDetail, rvShiftDetail, toolbar, tvCashierName, tvEndTime, tvGoodTitle, tvMemberDetailTitle, tvPaidAmountTitle, tvShiftDetailTitle, tvShiftReportTitle, tvStartTime, tvStoreName, tvSyyqzValue, viewDivider1, viewDivider3, viewDivider4, viewDivider5, viewDivider6);
        }
        // Resources.getResourceName expands the int id into its full package:type/name form for
        // the message. It throws Resources.NotFoundException itself if the id is unknown to those
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
