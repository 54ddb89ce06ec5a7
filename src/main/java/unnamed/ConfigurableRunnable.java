/*
 * Runnable holding one target and one argument whose mode picks the work. Mode 0 hands a
 * TaskCompletionSource to FirebaseMessaging.e. Any other mode passes SentryAndroidOptions to
 * AnrIntegration.e while holding the object returned by integration.c.a().
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;

public final class ConfigurableRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public ConfigurableRunnable(Object obj, Object arg, int i) {
        this.mode = i;
        this.target = obj;
        this.argument = arg;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                FirebaseMessaging.e((FirebaseMessaging) target, (TaskCompletionSource) argument);
                return;
            default:
                {
                    AnrIntegration integration = (AnrIntegration) target;
                    SentryAndroidOptions options = (SentryAndroidOptions) argument;
                    io.sentry.util.a.a_2 lock = integration.c.a();
                    // The call to integration.e is skipped when integration.b is already true.
                    // Whether the body returns or throws, lock is closed. If close fails during a
                    // throw, that failure is attached to the original throwable as suppressed
                    // instead of replacing it.
                    try {
                        if (!integration.b) {
                            integration.e(options);
                        }
                    } catch (Throwable th) {
                        try {
                            lock.close();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                        throw th;
                    }
                    lock.close();
                    return;
                }
        }
    }
}
