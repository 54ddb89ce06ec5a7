package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * View binding holding two compose views; the primary one serves as the root.
 */
public final class FragmentUnauthorizedMainMenuMainBinding implements RootViewProvider {

    public final ComposeView primaryView;
    public final ComposeView secondaryView;

    public FragmentUnauthorizedMainMenuMainBinding(ComposeView primaryView, ComposeView secondaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public View getRoot() {
        return primaryView;
    }
}
