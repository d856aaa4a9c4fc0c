/*
 * Binds the login screen's root layout to its single navigation host container, giving callers the
 * root through getRoot and the container as a typed field. Both inflate methods end in bind, which
 * throws a NullPointerException naming the id if the container cannot be found.
 */
package cn.pelvidor.cashier.init.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvidor.cashier.init.pkg.R;

public final class InitActivityLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragment;

    private InitActivityLoginBinding(ConstraintLayout rootView,
            FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InitActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InitActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and only when
        // asked, so passing true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.init_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InitActivityLoginBinding bind(@NonNull View rootView) {
                int id;
                missingId: {
                    id = R.id.nav_host_fragment;
                    FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
                    if (navHostFragment == null) {
                        break missingId;
                    }

                    // The root is cast to ConstraintLayout only after the container lookup has
                    // succeeded.
                    return new InitActivityLoginBinding((ConstraintLayout) rootView, navHostFragment);
                }
                // getResourceName gives the full resource name for the message, ending in
                // id/nav_host_fragment when the container is absent.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
