/*
 * Wraps a single ComposeView as a view binding whose root is that same view, built in code rather
 * than inflated from a layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewBinding implements RootViewProvider {
    public final ComposeView composeView;
    public final ComposeView rootView;

    public ComposeViewBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    /** A screen that is one compose view, its own root. */
    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater's context is used; no layout resource is read.
        ComposeView view = new ComposeView(inflater.getContext());
        // Parent is touched only when attachToParent is true, so a null parent is tolerated only
        // in the false case.
        if (attachToParent) parent.addView(view);
        // Passing the view twice makes getRoot and the composeView field return the same object.
        return new ComposeViewBinding(view, view);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
