/*
 * Exposes a FrameLayout as the root view; getRoot returns the same instance given to the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutRoot implements RootViewProvider {
    public final FrameLayout frameLayout;

    public FrameLayoutRoot(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public final View getRoot() {
        return frameLayout;
    }
}
