/*
 * Wraps the responsible-gaming layout, whose root is itself the ComposeView, so getRoot and
 * composeView return the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

/**
 * View binding of the responsible-gaming menu: its layout is one compose view.
 */
public final class FragmentResponsibleGamingBinding implements RootViewProvider {

    public final ComposeView composeView;

    public FragmentResponsibleGamingBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return composeView;
    }

    public static FragmentResponsibleGamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so the parent only supplies layout params. It is added on
        // the next line only when asked and a parent is given, and the cast on the return line
        // throws ClassCastException for a root that is not a ComposeView.
        View root = inflater.inflate(com.pelvevan.app.R.layout.fragment_responsible_gaming, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentResponsibleGamingBinding((ComposeView) root);
    }
}
