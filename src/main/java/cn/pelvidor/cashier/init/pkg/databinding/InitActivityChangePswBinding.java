/*
 * Wraps an inflated password-change layout and gives callers its eleven required child views as
 * typed final fields. Callers get an instance by inflating the layout through either inflate
 * method, both of which end in bind, or by calling bind on a view tree they already have. bind
 * looks up every child by id before it constructs anything, so an instance exists only when all
 * eleven views were found. Otherwise it throws and names the first id it could not find. Nothing
 * changes after construction.
 */
package cn.pelvidor.cashier.init.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.init.pkg.R;
import cn.pelvidor.lib.common.widget.ClearableEditText;

public final class InitActivityChangePswBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and returned only by getRoot, already typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once in the constructor and is never null, because bind will
     * not construct an instance while a view is missing.
     */
    public final ClearableEditText etConfirmPsw;

    public final ClearableEditText etNewPsw;

    public final ImageView ivBack;

    public final LinearLayout llPassword;

    public final LinearLayout llPasswordAgain;

    public final LinearLayout llPhone;

    public final TextView tvChange;

    public final ClearableEditText tvOrgPsw;

    public final TextView tvPassword;

    public final TextView tvPasswordAgain;

    public final TextView tvPsw;

    /**
     * Private, so that bind, which has checked every argument against null, is the only way to
     * build an instance.
     */
    private InitActivityChangePswBinding(ConstraintLayout rootView, ClearableEditText etConfirmPsw,
            ClearableEditText etNewPsw, ImageView ivBack, LinearLayout llPassword, LinearLayout llPasswordAgain,
            LinearLayout llPhone, TextView tvChange, ClearableEditText tvOrgPsw, TextView tvPassword, TextView tvPasswordAgain,
            TextView tvPsw) {
        this.rootView = rootView;
        this.etConfirmPsw = etConfirmPsw;
        this.etNewPsw = etNewPsw;
        this.ivBack = ivBack;
        this.llPassword = llPassword;
        this.llPasswordAgain = llPasswordAgain;
        this.llPhone = llPhone;
        this.tvChange = tvChange;
        this.tvOrgPsw = tvOrgPsw;
        this.tvPassword = tvPassword;
        this.tvPasswordAgain = tvPasswordAgain;
        this.tvPsw = tvPsw;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InitActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InitActivityChangePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is left false here and done by hand below, so the view is added at most once.
        View root = inflater.inflate(R.layout.init_activity_change_psw, parent, false);
        if (attachToParent) {
            // Passing true for attachToParent requires a non-null parent, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InitActivityChangePswBinding bind(@NonNull View rootView) {
                // Holds the id currently being looked up, so after a break it still names the view
                // that was not found.
                int id;
                missingId: {
                    id = R.id.et_confirm_psw;
                    // findChildViewById searches below rootView and returns null when no
                    // descendant has the id. A view that has the id but a different type fails
                    // with a ClassCastException at this assignment instead.
                    ClearableEditText etConfirmPsw = ViewBindings.findChildViewById(rootView, id);
                    if (etConfirmPsw == null) {
                        // Leaving the labelled block skips the remaining lookups and the
                        // constructor, and id is left on this lookup.
                        break missingId;
                    }

                    id = R.id.et_new_psw;
                    ClearableEditText etNewPsw = ViewBindings.findChildViewById(rootView, id);
                    if (etNewPsw == null) {
                        break missingId;
                    }

                    id = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack == null) {
                        break missingId;
                    }

                    id = R.id.ll_password;
                    LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
                    if (llPassword == null) {
                        break missingId;
                    }

                    id = R.id.ll_password_again;
                    LinearLayout llPasswordAgain = ViewBindings.findChildViewById(rootView, id);
                    if (llPasswordAgain == null) {
                        break missingId;
                    }

                    id = R.id.ll_phone;
                    LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
                    if (llPhone == null) {
                        break missingId;
                    }

                    id = R.id.tv_change;
                    TextView tvChange = ViewBindings.findChildViewById(rootView, id);
                    if (tvChange == null) {
                        break missingId;
                    }

                    id = R.id.tv_org_psw;
                    ClearableEditText tvOrgPsw = ViewBindings.findChildViewById(rootView, id);
                    if (tvOrgPsw == null) {
                        break missingId;
                    }

                    id = R.id.tv_password;
                    TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
                    if (tvPassword == null) {
                        break missingId;
                    }

                    id = R.id.tv_password_again;
                    TextView tvPasswordAgain = ViewBindings.findChildViewById(rootView, id);
                    if (tvPasswordAgain == null) {
                        break missingId;
                    }

                    id = R.id.tv_psw;
                    TextView tvPsw = ViewBindings.findChildViewById(rootView, id);
                    if (tvPsw == null) {
                        break missingId;
                    }

                    // Reached only when all eleven lookups succeeded; the cast assumes the layout
                    // root is a ConstraintLayout.
                    return new InitActivityChangePswBinding((ConstraintLayout) rootView, etConfirmPsw, etNewPsw, ivBack,
                            llPassword, llPasswordAgain, llPhone, tvChange, tvOrgPsw, tvPassword, tvPasswordAgain, tvPsw);
                }
                // getResourceName turns the numeric id into its full package:type/entry name. For
                // example, if tv_change is absent, the first six lookups pass, the seventh breaks,
                // and the message ends in id/tv_change rather than a hex number.
                String missingId = rootView.getResources().getResourceName(id);
                // Only the first missing id in lookup order is reported, even when later views are
                // absent too.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
