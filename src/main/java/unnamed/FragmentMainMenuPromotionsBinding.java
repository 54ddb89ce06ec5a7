/*
 * Binds the promotions layout, a FrameLayout that holds one required ComposeView. Both inflate
 * overloads end in bind, which looks the child up and fails at once when it is missing. A binding
 * that is returned therefore always has a non-null secondaryView.
 */
package unnamed;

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

/** Binding of layout fragment_main_menu_promotions. */
public final class FragmentMainMenuPromotionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ComposeView secondaryView;

    public FragmentMainMenuPromotionsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView secondaryView) {
        this.rootView = rootView;
        this.secondaryView = secondaryView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMenuPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and no attach, leaving the caller to place
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMenuPromotionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_menu_promotions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMenuPromotionsBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's children for the id; when the layout lacks it, the
        // exception message carries the id's resource name so the missing view can be identified.
        ComposeView secondaryView = ViewBindings.findChildViewById(rootView, R.id.secondaryView);
        if (secondaryView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondaryView));
        }
        // The cast assumes the root is a FrameLayout; a view of another type passed to bind throws
        // ClassCastException here.
        return new FragmentMainMenuPromotionsBinding((FrameLayout) rootView, secondaryView);
    }
}
