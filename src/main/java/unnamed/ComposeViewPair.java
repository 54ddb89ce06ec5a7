/*
 * Holds two ComposeView instances and reports the first as the root view through RootViewProvider;
 * the second is kept only in its field.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewPair implements RootViewProvider {
    public final ComposeView primaryView;
    public final ComposeView secondaryView;

    public ComposeViewPair(ComposeView primaryView, ComposeView secondaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final View getRoot() {
        return primaryView;
    }
}
