/*
 * Runnable that calls applyState on the captured StateButton with the same fixed arguments on
 * every run, so it can be posted repeatedly.
 */
package unnamed;

import com.pelvevan.app.common.views.StateButton;

public final class StateButtonUpdater implements Runnable {
    public final StateButton stateButton;

    public StateButtonUpdater(StateButton stateButton) {
        this.stateButton = stateButton;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = StateButton.DEFAULT_VALUE;
        this.stateButton.applyState(0, true, true, 8, 8);
    }
}
