/*
 * Runnable that does one of two jobs, chosen by mode. Mode 0 hands the stored UserMetadata to
 * UserMetadata.a. Any other mode decides whether a session-replay screenshot can be taken from the
 * recorder held by the target. That decision runs a fixed series of checks, each of which logs a
 * DEBUG message and returns on failure, and the capture is posted to a Handler only when all of
 * them pass.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import io.sentry.android.replay.f0;

import java.lang.ref.Reference;

public final class ReplayScreenshotTask implements Runnable {
    public final int mode;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                UserMetadata.a((UserMetadata) target);
                return;
            default:
                io.sentry.android.replay.b0 recorder = ((f0) target).i;
                // Without a recorder the run does nothing and logs nothing.
                if (recorder != null) {
                    io.sentry.v options = recorder.b;
                    if (!recorder.q.get()) {
                        options.getLogger().c(io.sentry.t.DEBUG, "ScreenshotRecorder is paused, not capturing screenshot");
                        return;
                    }
                    if (!recorder.p.get() && recorder.r.get()) {
                        options.getLogger().c(io.sentry.t.DEBUG, "Content hasn't changed, repeating last known frame");
                        recorder.e.x(recorder.j);
                        return;
                    }
                    Reference reference = recorder.f;
                    // The root view is held through a Reference, which can be cleared. A cleared
                    // view, a view with zero width or height, or a hidden view stops the capture.
                    View view = reference != null ? (View) reference.get() : null;
                    if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0 || !view.isShown()) {
                        options.getLogger().c(io.sentry.t.DEBUG, "Root view is invalid, not capturing screenshot");
                        return;
                    }
                    Window window = WindowFinder.findWindow(view);
                    if (window == null) {
                        options.getLogger().c(io.sentry.t.DEBUG, "Window is invalid, not capturing screenshot");
                        return;
                    }
                    HandlerHolder handlerHolder = recorder.c;
                    io.sentry.android.replay.u captureTask = new io.sentry.android.replay.u(recorder, window, view);
                    handlerHolder.getClass();
                    ((Handler) handlerHolder.holder).post(captureTask);
                    return;
                }
                return;
        }
    }

    public ReplayScreenshotTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
