/*
 * Forwards touch-mode changes from the view tree to the Compose owner: touch mode stores
 * InputModeValue(1), and any other mode stores InputModeValue(2), setting a new value on every
 * change.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView owner;

    public TouchModeListener(AndroidComposeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchModeChanged(boolean isTouchMode) {
        InputModeHolder view = owner.u0;
        int flag = isTouchMode ? 1 : 2;
        view.inputMode.setValue(new InputModeValue(flag));
    }
}
