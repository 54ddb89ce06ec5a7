/*
 * Pairs two ComposeViews behind RootViewProvider; getRoot returns the first view passed to the
 * constructor.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewRootHolder2 implements RootViewProvider {
    public final ComposeView primary;
    public final ComposeView secondary;

    public ComposeViewRootHolder2(ComposeView primary, ComposeView secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // unnamed.RootViewProvider
    public final View getRoot() {
        return this.primary;
    }
}
