/*
 * Pairs a ConstraintLayout with a ComposeView and reports the ConstraintLayout as the root, so
 * callers that attach the root attach the whole layout with the ComposeView inside.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintComposeRootHolder implements RootViewProvider {
    public final ConstraintLayout constraintLayout;
    public final ComposeView composeView;

    public ConstraintComposeRootHolder(ConstraintLayout constraintLayout, ComposeView composeView) {
        this.constraintLayout = constraintLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return constraintLayout;
    }
}
