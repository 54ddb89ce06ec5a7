/*
 * Forwards each global-layout callback from the view tree it is registered on to the held
 * AndroidComposeView by calling its Z method.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidComposeView composeView;

    public ComposeLayoutListener(final AndroidComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final void onGlobalLayout() {
        final Class<?> viewClass = AndroidComposeView.J0;
        this.composeView.Z();
    }
}
