/*
 * Runnable for a finished fragment transition. It logs the completion under the FragmentManager
 * tag when verbose logging (level 2) is enabled, then passes signal to the operation's c method.
 */
package unnamed;

import android.util.Log;

public final class FragmentTransitionCompleter implements Runnable {

    public final androidx.fragment.app.t.c operation;
    public final androidx.fragment.app.c.g signal;

    public FragmentTransitionCompleter(androidx.fragment.app.t.c operation, androidx.fragment.app.c.g signal) {
        this.operation = operation;
        this.signal = signal;
    }

    @Override
    public final void run() {
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
        }
        operation.c(signal);
    }
}
