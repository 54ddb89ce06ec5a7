package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * The root view and the inner compose view are held separately and may be two distinct views.
 */
public final class ComposeViewBinding implements RootViewProvider {
    public final ComposeView composeView;
    public final ComposeView rootView;

    public ComposeViewBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        // Returns the root view, not composeView.
        return this.rootView;
    }
}
