/*
 * Wraps the forgot-password layout and exposes its fifteen required child views as typed final
 * fields, alongside the root from getRoot. Both inflate methods end in bind, and bind can also be
 * applied to a view tree that is already inflated. bind performs fifteen id lookups in a fixed
 * order, stops at the first miss, and calls the private constructor only when every view was
 * found, so callers never see a partly filled instance. A miss throws a NullPointerException
 * carrying the resource name of that id.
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

public final class InitFragmentForgetBinding implements ViewBinding {
    /**
     * Root of the tree passed to bind, kept private; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * This and every other public view field is assigned once in the constructor and cannot be
     * null once construction completes.
     */
    public final ClearableEditText etCode;

    public final ClearableEditText etPassword;

    public final ClearableEditText etPasswordAgain;

    public final ClearableEditText etPhone;

    public final ImageView ivBack;

    public final LinearLayout llCode;

    public final LinearLayout llPassword;

    public final LinearLayout llPasswordAgain;

    public final LinearLayout llPhone;

    public final TextView tvChange;

    public final TextView tvCode;

    public final TextView tvGetCode;

    public final TextView tvPassword;

    public final TextView tvPasswordAgain;

    public final TextView tvPhone;

    /**
     * Private, because bind is the only caller. It passes only views it has checked against null,
     * in the same order as the fields.
     */
    private InitFragmentForgetBinding(ConstraintLayout rootView, ClearableEditText etCode,
            ClearableEditText etPassword, ClearableEditText etPasswordAgain, ClearableEditText etPhone,
            ImageView ivBack, LinearLayout llCode, LinearLayout llPassword, LinearLayout llPasswordAgain,
            LinearLayout llPhone, TextView tvChange, TextView tvCode, TextView tvGetCode, TextView tvPassword,
            TextView tvPasswordAgain, TextView tvPhone) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.llCode = llCode;
        this.llPassword = llPassword;
        this.llPasswordAgain = llPasswordAgain;
        this.llPhone = llPhone;
        this.tvChange = tvChange;
        this.tvCode = tvCode;
        this.tvGetCode = tvGetCode;
        this.tvPassword = tvPassword;
        this.tvPasswordAgain = tvPasswordAgain;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InitFragmentForgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the returned root has no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InitFragmentForgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so the parent contributes only layout params. The
        // addView below attaches the view once when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.init_fragment_forget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InitFragmentForgetBinding bind(@NonNull View rootView) {
                // Updated before each lookup, so that when the labelled block is left early it
                // names the view that was not found.
                int id;
                missingId: {
                    id = R.id.et_code;
                    // findChildViewById looks below rootView and returns null for an absent id. A
                    // view that is present but of the wrong type throws a ClassCastException at
                    // this assignment instead.
                    ClearableEditText etCode = ViewBindings.findChildViewById(rootView, id);
                    if (etCode == null) {
                        // Breaking out skips all remaining lookups and the constructor call and
                        // goes straight to the error path.
                        break missingId;
                    }

                    id = R.id.et_password;
                    ClearableEditText etPassword = ViewBindings.findChildViewById(rootView, id);
                    if (etPassword == null) {
                        break missingId;
                    }

                    id = R.id.et_password_again;
                    ClearableEditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
                    if (etPasswordAgain == null) {
                        break missingId;
                    }

                    id = R.id.et_phone;
                    ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
                    if (etPhone == null) {
                        break missingId;
                    }

                    id = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack == null) {
                        break missingId;
                    }

                    id = R.id.ll_code;
                    LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
                    if (llCode == null) {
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

                    id = R.id.tv_code;
                    TextView tvCode = ViewBindings.findChildViewById(rootView, id);
                    if (tvCode == null) {
                        break missingId;
                    }

                    id = R.id.tv_get_code;
                    TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
                    if (tvGetCode == null) {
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

                    id = R.id.tv_phone;
                    TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
                    if (tvPhone == null) {
                        break missingId;
                    }

                    // Reached only when all fifteen lookups succeeded; the cast requires the
                    // layout root to be a ConstraintLayout.
                    return new InitFragmentForgetBinding((ConstraintLayout) rootView, etCode, etPassword, etPasswordAgain,
                            etPhone, ivBack, llCode, llPassword, llPasswordAgain, llPhone, tvChange, tvCode, tvGetCode,
                            tvPassword, tvPasswordAgain, tvPhone);
                }
                // getResourceName expands the int id into package:type/entry form. For example, if
                // tv_get_code is the first missing view, eleven lookups pass, the twelfth breaks,
                // and the message ends in id/tv_get_code.
                String missingId = rootView.getResources().getResourceName(id);
                // Only the first absent id is named, even when several views are missing.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
