/*
 * Holds what constraint handling needs for one start request: the WorkManager, the start id, and a
 * connectivity constraint tracker built from the runtime's worker-startup tracker. TAG is a log
 * tag built from the handler's name.
 */
package unnamed;

import android.content.Context;

public final class WorkConstraintsHandler {
    public static final String TAG = Logger3.createLogTag("ConstraintsCmdHandler");
    public final ConnectivityCheckers workConstraintsTracker;
    public final WorkManager workManager;
    public final int startId;

    public WorkConstraintsHandler(Context context, WorkManager workManager2, int startId, WorkRuntimeConfig workRuntimeConfig) {
        this.workManager = workManager2;
        this.startId = startId;
        // Each handler instance builds its own tracker over the shared startup tracker from the
        // runtime config.
        this.workConstraintsTracker = new ConnectivityCheckers(workRuntimeConfig.runtime.workerStartupTracker);
    }
}
