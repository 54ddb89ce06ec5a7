/*
 * Suspends until the next frame of the given Choreographer, then resumes with onFrame's result or
 * the exception it threw. If frameState holds the same choreographer, the callback joins its
 * shared list under its lock and one shared callback is posted. Otherwise each callback is posted
 * to the choreographer on its own.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A frame clock which provides frame times from the given [Choreographer].
 */
internal class ChoreographerFrameClock(
    private val choreographer: Choreographer,
    private val frameState: cm,
) : ir6 {
    override suspend fun <R> p(onFrame: (frameTimeNanos: Long) -> R): R =
        suspendCancellableCoroutine { cont ->
            val callback = Choreographer.FrameCallback { frameTimeNanos ->
                cont.resumeWith(runCatching { onFrame(frameTimeNanos) })
            }

            val state = frameState
            if (state.c == choreographer) {
                synchronized(state.e) {
                    state.g.add(callback)
                    // Posts o only while n is unset, so waiters that arrive together share one
                    // posting.
                    if (!state.n) {
                        state.n = true
                        state.c.postFrameCallback(state.o)
                    }
                }

                // Cancellation removes the callback from the same list, under the same lock.
                cont.invokeOnCancellation {
                    synchronized(state.e) {
                        state.g.remove(callback)
                    }
                }
            } else {
                choreographer.postFrameCallback(callback)

                cont.invokeOnCancellation {
                    choreographer.removeFrameCallback(callback)
                }
            }
        }
}
