/*
 * Runnable whose run method only calls the static CrashlyticsWorker.c().
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class CrashlyticsTask implements Runnable {
    @Override
    public final void run() {
        CrashlyticsWorker.c();
    }
}
