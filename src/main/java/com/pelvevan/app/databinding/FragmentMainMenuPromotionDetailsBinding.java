/*
 * Binds the fragment_main_menu_promotion_details layout, a FrameLayout with one ComposeView, to
 * final fields. Both inflate overloads end in bind. bind throws a NullPointerException naming the
 * id if the ComposeView is absent, so a binding made through bind holds a non-null ComposeView.
 */
package com.pelvevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout fragment_main_menu_promotion_details. */
public final class FragmentMainMenuPromotionDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ComposeView composeView;

    public FragmentMainMenuPromotionDetailsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMenuPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMenuPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_menu_promotion_details, parent, false);
        if (attachToParent) {
            // attachToParent as true needs a non-null parent here, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMenuPromotionDetailsBinding bind(@NonNull View rootView) {
        ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.composeView));
        }
        // The cast assumes a FrameLayout root; any other root type fails here with a
        // ClassCastException.
        return new FragmentMainMenuPromotionDetailsBinding((FrameLayout) rootView, composeView);
    }
}
