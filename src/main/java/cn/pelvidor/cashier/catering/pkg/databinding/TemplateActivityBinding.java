/*
 * Wraps the inflated template_activity layout, whose root must be a LinearLayout, in a
 * ViewBinding; both inflate overloads end in bind, which casts the root view and keeps it for
 * getRoot.
 */
package cn.pelvidor.cashier.catering.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvidor.cashier.catering.pkg.R;

public final class TemplateActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TemplateActivityBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TemplateActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TemplateActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params; the view is
        // attached separately by addView when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.template_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TemplateActivityBinding bind(@NonNull View view) {
        // A null view ends in a NullPointerException naming rootView; a root that is not a
        // LinearLayout fails the cast instead.
        if (view != null) {
            return new TemplateActivityBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
