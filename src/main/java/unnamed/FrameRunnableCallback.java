/*
 * Adapts a Runnable to a Choreographer frame callback so it runs on the next frame it is posted
 * for.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameRunnableCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameRunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The frame timestamp is ignored; the runnable runs once each time the callback is posted.
        this.runnable.run();
    }
}
