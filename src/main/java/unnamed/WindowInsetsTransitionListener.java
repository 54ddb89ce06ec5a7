/*
 * Forwards a transition notification to a listener as a pause, and provides a static helper that
 * gets a view's insets controller.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

public final class WindowInsetsTransitionListener implements Cancellable.ListenerNotification {
    public static WindowInsetsController getInsetsController(View view) {
        // Returns whatever the view reports, which may be null when the view is not attached to a
        // window.
        return view.getWindowInsetsController();
    }

    @Override
    public void notifyListener(Cancellable.Listener animator, Cancellable animatorSet, boolean z) {
        // The boolean argument is ignored, so the listener always receives onTransitionPause.
        animator.onTransitionPause(animatorSet);
    }
}
