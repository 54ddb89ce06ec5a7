/*
 * Opens a popup for a navigation destination. The screen's router resolves the destination into a
 * PopupConfig, and the popup is shown with that config's primary and secondary content, anchored
 * to a root view.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetOpener implements Function1 {
    public final BaseScreen owner;

    public SheetOpener(BaseScreen baseScreen) {
        this.owner = baseScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        Destination destination = (Destination) obj;
        destination.getClass();
        BaseScreen screen = this.owner;
        // The router gets the screen itself as context, so resolution can depend on the current
        // screen.
        PopupConfig popupConfig = screen.getRouter().resolve(destination, screen);
        Window window = screen.getWindow();
        View decorView;
        View parentView;
        // Anchor on the window's root view, or the screen's own root when there is none
        if (window == null || (decorView = window.getDecorView()) == null
                || (parentView = decorView.getRootView()) == null) {
            parentView = screen.getContentRoot();
        }
        // Only the config's primary and secondary values and new default PopupOptions are passed;
        // every other optional slot is null.
        BaseScreen.showPopup(screen, screen, parentView, null, popupConfig.primary, null, popupConfig.secondary, null, new PopupOptions(), null, null, true, 33549680);
        return Unit.INSTANCE;
    }
}
