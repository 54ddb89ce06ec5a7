package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Holds two compose views but reports only primary as the root.
 */
public final class ComposeViewRootHolder2 implements RootViewProvider {
    public final ComposeView primary;
    public final ComposeView secondary;

    public ComposeViewRootHolder2(ComposeView composeView, ComposeView composeView2) {
        this.primary = composeView;
        this.secondary = composeView2;
    }

    @Override // unnamed.RootViewProvider
    public final View getRoot() {
        // The secondary view is held but never returned from here.
        return this.primary;
    }
}
