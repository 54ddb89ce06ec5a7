/*
 * View binding for the unauthorized main-menu layout, whose root is a single ComposeView. inflate
 * builds the binding, and getRoot hands that view to callers that only know RootViewProvider.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

public final class FragmentUnauthorizedMainMenuMainBinding implements RootViewProvider {

    public final ComposeView primaryView;
    public final ComposeView secondaryView;

    public FragmentUnauthorizedMainMenuMainBinding(ComposeView primaryView, ComposeView secondaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public View getRoot() {
        return primaryView;
    }

    /** The layout's root is the compose view itself, so both fields hold it. */
    public static FragmentUnauthorizedMainMenuMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the inflated root rather than
        // the parent, which the ComposeView cast below relies on. Attaching is then done by hand.
        View root = inflater.inflate(com.pelvevan.app.R.layout.fragment_unauthorized_main_menu_main, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // Throws ClassCastException if the layout's root is not a ComposeView.
        return new FragmentUnauthorizedMainMenuMainBinding((ComposeView) root, (ComposeView) root);
    }
}
