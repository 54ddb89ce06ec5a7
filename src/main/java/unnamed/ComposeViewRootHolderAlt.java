/*
 * Same shape as the other two-ComposeView holder: both views are kept, and getRoot hands back
 * primaryView every time, never secondaryView.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewRootHolderAlt implements RootViewProvider {
    public final ComposeView primaryView;
    public final ComposeView secondaryView;

    public ComposeViewRootHolderAlt(ComposeView primaryView, ComposeView secondaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final View getRoot() {
        return primaryView;
    }
}
