/*
 * View binding that holds a ConstraintLayout root and a ComposeView. getRoot returns the root to
 * RootViewProvider callers.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding implements RootViewProvider {
    public final ComposeView composeView;

    public final ConstraintLayout root;

    public LayoutBinding(ConstraintLayout root, ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
