/*
 * Wraps an action so that calls arriving too soon after the last accepted one are dropped. It
 * compares SystemClock.elapsedRealtime() with the time kept in the shared TimestampHolder.
 */
package unnamed;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {
    public final Function0 action;
    public final TimestampHolder throttleState;

    @Override
    public final Object invoke() {
        long now = SystemClock.elapsedRealtime();
        TimestampHolder t = throttleState;
        long last = t.getLastTime();
        long delta = 600;
        long diff = now - last;
        // Runs the action only if at least 600 ms passed since the last accepted call
        if (diff >= delta) {
            // The time is recorded before the action runs, so a throwing action still counts. With
            // the last accepted call at 1000 ms, a call at 1500 is dropped and one at 1600 runs.
            t.markTime(now);
            action.invoke();
        }
        return Unit.INSTANCE;
    }

    public ThrottledAction(Function0 function0, TimestampHolder timer) {
        action = function0;
        throttleState = timer;
    }
}
