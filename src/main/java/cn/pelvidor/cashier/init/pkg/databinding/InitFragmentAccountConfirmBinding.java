/*
 * Holds typed references to the seven required views of the account-confirmation layout, reached
 * through getRoot and public final fields. Instances come only from bind, called directly or
 * through the inflate methods. bind checks each id in a fixed order before constructing, so every
 * field is non-null once an instance exists. A failed lookup throws a NullPointerException naming
 * the first absent id, and no instance is built.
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

public final class InitFragmentAccountConfirmBinding implements ViewBinding {
    /**
     * Private root view, which getRoot returns without a cast because it is already typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivLabel;

    public final LinearLayout llBottom;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvContent;

    public final TextView tvTitle;

    /**
     * Reached only from bind, after all seven lookups have returned non-null views.
     */
    private InitFragmentAccountConfirmBinding(ConstraintLayout rootView, ImageView ivBack,
            ImageView ivLabel, LinearLayout llBottom, TextView tvCancel, TextView tvConfirm,
            TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivLabel = ivLabel;
        this.llBottom = llBottom;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InitFragmentAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InitFragmentAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false lets the root pick up layout
        // params that suit the parent without being added twice. The addView below then attaches
        // it when requested.
        View root = inflater.inflate(R.layout.init_fragment_account_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InitFragmentAccountConfirmBinding bind(@NonNull View rootView) {
                // Tracks the id of the current lookup, so after a break it identifies the view
                // that was absent.
                int id;
                missingId: {
                    id = R.id.iv_back;
                    // Returns null when no view below rootView carries iv_back. A view with that
                    // id but of another type fails at this assignment with a ClassCastException.
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack == null) {
                        break missingId;
                    }

                    id = R.id.iv_label;
                    ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
                    if (ivLabel == null) {
                        break missingId;
                    }

                    id = R.id.ll_bottom;
                    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
                    if (llBottom == null) {
                        break missingId;
                    }

                    id = R.id.tv_cancel;
                    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                    if (tvCancel == null) {
                        break missingId;
                    }

                    id = R.id.tv_confirm;
                    TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                    if (tvConfirm == null) {
                        break missingId;
                    }

                    id = R.id.tv_content;
                    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                    if (tvContent == null) {
                        break missingId;
                    }

                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle == null) {
                        break missingId;
                    }

                    return new InitFragmentAccountConfirmBinding((ConstraintLayout) rootView, ivBack,
                            ivLabel, llBottom, tvCancel, tvConfirm, tvContent, tvTitle);
                }
                // For example, if ll_bottom is absent, the first two lookups succeed and the third
                // breaks. id still equals R.id.ll_bottom, so the message ends in id/ll_bottom.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
