/*
 * Wraps the main menu layout, whose root is itself the ComposeView, so composeView and getRoot
 * return the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

/**
 * View binding of the signed-in main menu: its layout is one compose view.
 */
public final class FragmentMainMenuMainBinding implements RootViewProvider {

    public final ComposeView composeView;

    public FragmentMainMenuMainBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return composeView;
    }

    public static FragmentMainMenuMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast on the return line assumes the layout's root is a ComposeView; any other root
        // type makes inflate throw ClassCastException.
        View root = inflater.inflate(com.pelvevan.app.R.layout.fragment_main_menu_main, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentMainMenuMainBinding((ComposeView) root);
    }
}
