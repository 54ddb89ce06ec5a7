/*
 * Binding that pairs a ConstraintLayout root with a ComposeView, both fixed at construction.
 * getRoot returns the ConstraintLayout, so callers needing the ComposeView read its field
 * directly.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding2 implements RootViewProvider {
    public final ConstraintLayout rootLayout;

    public LayoutBinding2(ConstraintLayout rootLayout, ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public final ComposeView composeView;
}
