/*
 * Holds a ConstraintLayout root and a ComposeView, and exposes the layout as the root view for
 * RootViewProvider.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintComposeBinding implements RootViewProvider {
    public final ConstraintLayout rootLayout;
    /**
     * Kept for callers; getRoot returns only the layout, not this view.
     */
    public final ComposeView composeView;

    public ConstraintComposeBinding(ConstraintLayout rootLayout, ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
