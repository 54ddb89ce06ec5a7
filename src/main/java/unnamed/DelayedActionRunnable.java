/*
 * Deferred action whose behavior is picked by kind. Kind 0 passes the target to SearchView.d; any
 * other kind, unless the target's flag is set, reads two lazily computed values and, when both are
 * present, replaces an ArrayList held in a reflected field with the result of a callable built
 * from the target.
 */
package unnamed;

import android.util.Log;

import com.google.android.material.search.SearchView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import kotlin.Lazy;

public final class DelayedActionRunnable implements Runnable {
    /**
     * The target's type must match the kind, otherwise the cast in run throws ClassCastException.
     */
    public final int kind;
    public final java.lang.Object target;

    public DelayedActionRunnable(java.lang.Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        java.lang.Object obj = this.target;
        switch (i) {
            case 0:
                SearchView.d((SearchView) obj);
                return;
            default:
                io.sentry.android.replay.t replay = (io.sentry.android.replay.t) obj;
                if (!replay.a.get()) {
                    Lazy lazy = io.sentry.android.replay.e0.a_4;
                    io.sentry.android.replay.s viewsTransform = new io.sentry.android.replay.s(replay);
                    try {
                        java.lang.Object value = io.sentry.android.replay.e0.b_4.getValue();
                        if (value != null) {
                            Field field = (Field) io.sentry.android.replay.e0.c_4.getValue();
                            if (field != null) {
                                Object views = field.get(value);
                                // A null field value throws here and is caught and logged below.
                                views.getClass();
                                field.set(value, viewsTransform.invoke((ArrayList) views));
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Throwable throwable) {
                        // Any failure in the reflective step is logged with tag WindowManagerSpy
                        // and swallowed, so run never throws from this branch.
                        Log.w("WindowManagerSpy", throwable);
                        return;
                    }
                }
                return;
        }
    }
}
