/*
 * Holds two ComposeViews and reports the first as its root; getRoot always returns primaryView,
 * and secondaryView is reachable only through its public field.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewRootHolder implements RootViewProvider {
    public final ComposeView primaryView;
    public final ComposeView secondaryView;

    public ComposeViewRootHolder(ComposeView primaryView, ComposeView secondaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }


    @Override
    public final View getRoot() {
        return primaryView;
    }
}
