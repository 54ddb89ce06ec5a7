package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

/**
 * Pairs a FrameLayout root with its ComposeView; only the frame is reported as root.
 */
public final class FrameComposeBinding implements RootViewProvider {
    public final FrameLayout rootFrame;
    public final ComposeView composeView;

    public FrameComposeBinding(FrameLayout frameLayout, ComposeView composeView) {
        this.rootFrame = frameLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.rootFrame;
    }
}
