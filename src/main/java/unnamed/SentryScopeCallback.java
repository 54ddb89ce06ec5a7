/*
 * Holder's type decides which role works. As a scope callback, it expects holder to be
 * io.sentry.android.core.d1; as a task continuation, it expects a Callable. Calling a method whose
 * role does not match the holder throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

public final class SentryScopeCallback implements Continuation, ScopeCallback {
    public final Object holder;

    public SentryScopeCallback(Object holder) {
        this.holder = holder;
    }

    // Stores the start time only once, while the counter is still zero.
    @Override
    public void run(io.sentry.e event) {
        AtomicLong startTime = ((io.sentry.android.core.d1) this.holder).a;
        // The time is written only while the counter is 0. Once it is set, later calls leave it
        // unchanged.
        if (startTime.get() == 0L) {
            io.sentry.y state = event.s();
            if (state != null) {
                Date started = state.a;
                Date date = null;
                if ((started == null ? null : (Date) started.clone()) != null) {
                    // Stores the Date as milliseconds since the epoch; a null state or Date leaves
                    // the counter at 0.
                    startTime.set((started != null ? (Date) started.clone() : date).getTime());
                }
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        // The holder Callable and the finished task are passed straight to CrashlyticsWorker.f,
        // and its result becomes the continuation's result.
        return CrashlyticsWorker.f((Callable) this.holder, task);
    }
}
