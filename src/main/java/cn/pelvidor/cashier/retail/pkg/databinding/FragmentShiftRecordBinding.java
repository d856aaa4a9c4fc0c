/*
 * Holds typed references to the views of the shift record layout: a LinearLayout root plus fifteen
 * child views, among them a toolbar, a search view, several LinearLayouts and TextViews, and three
 * RecyclerViews. Both inflate overloads end in bind, and an already inflated root can be passed to
 * bind directly. bind looks up every child by id and hands them all to the private constructor in
 * one call. The result is either a complete binding whose final fields are all set, or an
 * exception, so no field is ever left null.
 */
package cn.pelvidor.cashier.retail.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.retail.pkg.R;
import cn.pelvidor.lib.common.widget.CommonSearchView;
import cn.pelvidor.lib.common.widget.CommonToolBar;

/**
 * 换班记录 fragment_shift_record.xml 视图绑定.
 */
public final class FragmentShiftRecordBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot; bind casts its argument to
     * LinearLayout, so a layout whose top element is another view type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Each public view field is final, assigned once in the constructor, and only ever holds a
     * view that bind actually found, so callers can use them without null checks.
     */
    @NonNull
    public final ConstraintLayout clFilterRoot;
    
    @NonNull
    public final CommonSearchView csSearch;
    
    @NonNull
    public final LinearLayout llCashierSelect;
    
    @NonNull
    public final LinearLayout llTimeFilter;
    
    @NonNull
    public final LinearLayout llTimeFilterLayout;
    
    @NonNull
    public final LinearLayout llTimeSelect;
    
    @NonNull
    public final RecyclerView rvFilterCashier;
    
    @NonNull
    public final RecyclerView rvFilterTime;
    
    @NonNull
    public final RecyclerView rvShiftRecord;
    
    @NonNull
    public final CommonToolBar toolbar;
    
    @NonNull
    public final TextView tvCashierName;
    
    @NonNull
    public final TextView tvFilterEndTime;
    
    @NonNull
    public final TextView tvFilterStartTime;
    
    @NonNull
    public final TextView tvTimeSelect;
    
    @NonNull
    public final View viewSpace;
    
    /**
     * Private so that instances come only from bind; it stores each argument without checking it,
     * relying on bind to have rejected any missing view first.
     */
    private FragmentShiftRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clFilterRoot, @NonNull CommonSearchView csSearch,
            @NonNull LinearLayout llCashierSelect, @NonNull LinearLayout llTimeFilter,
            @NonNull LinearLayout llTimeFilterLayout, @NonNull LinearLayout llTimeSelect,
            @NonNull RecyclerView rvFilterCashier, @NonNull RecyclerView rvFilterTime,
            @NonNull RecyclerView rvShiftRecord, @NonNull CommonToolBar toolbar,
            @NonNull TextView tvCashierName, @NonNull TextView tvFilterEndTime,
            @NonNull TextView tvFilterStartTime, @NonNull TextView tvTimeSelect,
            @NonNull View viewSpace) {
        this.rootView = rootView;
        this.clFilterRoot = clFilterRoot;
        this.csSearch = csSearch;
        this.llCashierSelect = llCashierSelect;
        this.llTimeFilter = llTimeFilter;
        this.llTimeFilterLayout = llTimeFilterLayout;
        this.llTimeSelect = llTimeSelect;
        this.rvFilterCashier = rvFilterCashier;
        this.rvFilterTime = rvFilterTime;
        this.rvShiftRecord = rvShiftRecord;
        this.toolbar = toolbar;
        this.tvCashierName = tvCashierName;
        this.tvFilterEndTime = tvFilterEndTime;
        this.tvFilterStartTime = tvFilterStartTime;
        this.tvTimeSelect = tvTimeSelect;
        this.viewSpace = viewSpace;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent, so the inflater builds no layout params from a container and the
     * root stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentShiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentShiftRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive the root's layout params from it.
        // Attaching is left to the explicit addView below, so the returned view is the inflated
        // layout itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_shift_record, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent; a null
            // parent here throws NullPointerException after inflation has already happened.
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Looks up each required child in a fixed order and returns a binding only if all of them are
     * present. id always holds the id most recently tried, so a break leaves it pointing at the
     * missing view. Example: if tv_time_select and view_space are both absent, the search stops at
     * tv_time_select, and that is the name reported.
     */
    @NonNull
    public static FragmentShiftRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_filter_root;
            ConstraintLayout clFilterRoot = ViewBindings.findChildViewById(rootView, id);
            if (clFilterRoot == null) {
                break missingId;
            }
            
            id = R.id.cs_search;
            CommonSearchView csSearch = ViewBindings.findChildViewById(rootView, id);
            if (csSearch == null) {
                break missingId;
            }
            
            id = R.id.ll_cashier_select;
            LinearLayout llCashierSelect = ViewBindings.findChildViewById(rootView, id);
            if (llCashierSelect == null) {
                break missingId;
            }
            
            id = R.id.ll_time_filter;
            LinearLayout llTimeFilter = ViewBindings.findChildViewById(rootView, id);
            if (llTimeFilter == null) {
                break missingId;
            }
            
            id = R.id.ll_time_filter_layout;
            LinearLayout llTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTimeFilterLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_time_select;
            LinearLayout llTimeSelect = ViewBindings.findChildViewById(rootView, id);
            if (llTimeSelect == null) {
                break missingId;
            }
            
            id = R.id.rv_filter_cashier;
            RecyclerView rvFilterCashier = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterCashier == null) {
                break missingId;
            }
            
            id = R.id.rv_filter_time;
            RecyclerView rvFilterTime = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterTime == null) {
                break missingId;
            }
            
            id = R.id.rv_shift_record;
            RecyclerView rvShiftRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvShiftRecord == null) {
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
            
            id = R.id.tv_filter_end_time;
            TextView tvFilterEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterEndTime == null) {
                break missingId;
            }
            
            id = R.id.tv_filter_start_time;
            TextView tvFilterStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterStartTime == null) {
                break missingId;
            }
            
            id = R.id.tv_time_select;
            TextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSelect == null) {
                break missingId;
            }
            
            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }
            
            return new FragmentShiftRecordBinding((LinearLayout) rootView, clFilterRoot, csSearch,
                    llCashierSelect, llTimeFilter, llTimeFilterLayout, llTimeSelect,
                    rvFilterCashier, rvFilterTime, rvShiftRecord, toolbar, tvCashierName,
                    tvFilterEndTime, tvFilterStartTime, tvTimeSelect, viewSpace);
        }
        // getResourceName turns the numeric id into its full resource name for the message; this
        // NullPointerException signals a layout lacking a required view, not a null argument.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
