/*
 * Lets coroutines suspend until the next frame. withFrame queues an Awaiter, and when the queue
 * was empty it calls scheduleFrame; dispatchFrame then runs each queued onFrame with the frame
 * time and resumes that coroutine with the result. All access to the lists and to failure happens
 * under lock, and hasAwaiters is set to 1 when the queue gains its first awaiter and to 0 once it
 * is emptied. If scheduleFrame throws, that throwable is stored, fails every waiting awaiter, and
 * makes each later withFrame fail at once.
 */
package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class BroadcastFrameClock(val scheduleFrame: LocaleRecord) : FrameClock {
    var failure: Throwable? = null

    val lock = Any()
    var awaiters = ArrayList<Awaiter<*>>()
    val hasAwaiters = AtomicCounter(0)
    /**
     * Swapped with awaiters on each dispatch, so the two lists take turns.
     */
    var spareList = ArrayList<Awaiter<*>>()

    fun dispatchFrame(timeNanos: Long) {
        synchronized(lock) {
            // Swap the lists so awaiters registered while resuming wait for the next frame
            val frameAwaiters = awaiters
            awaiters = spareList
            spareList = frameAwaiters
            hasAwaiters.set(0)

            frameAwaiters.forEach { awaiter ->
                @Suppress("UNCHECKED_CAST")
                (awaiter as Awaiter<Any?>).resume(timeNanos)
            }
            // Leaves the list empty, ready to receive new awaiters after the next swap.
            frameAwaiters.clear()
        }
    }

    override suspend fun <R> withFrame(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { uCont ->
            val awaiter = Awaiter(onFrame, uCont)
            val shouldSchedule = synchronized(lock) {
                failure?.let {
                    uCont.resumeWithException(it)
                    return@suspendCancellableCoroutine
                }
                // Only an awaiter joining an empty queue triggers scheduling, so three withFrame
                // calls before one dispatch schedule a single frame.
                val scheduleFrame = awaiters.isEmpty()
                awaiters.add(awaiter)
                if (scheduleFrame) {
                    hasAwaiters.set(1)
                }
                scheduleFrame
            }
            // A cancelled coroutine is taken out of the queue so dispatchFrame never resumes it.
            uCont.invokeOnCancellation {
                synchronized(lock) {
                    awaiters.remove(awaiter)
                    if (awaiters.isEmpty()) {
                        hasAwaiters.set(0)
                    }
                }
            }
            // scheduleFrame runs outside the lock.
            if (shouldSchedule) {
                try {
                    scheduleFrame()
                } catch (throwable: Throwable) {
                    synchronized(lock) {
                        // Only the first failure is kept; a later throw leaves failure and the
                        // queue untouched.
                        if (failure == null) {
                            failure = throwable
                            awaiters.forEach { awaiter ->
                                @Suppress("UNCHECKED_CAST")
                                (awaiter as Awaiter<Any?>).resume(throwable)
                            }
                            awaiters.clear()
                            hasAwaiters.set(0)
                        }
                    }
                }
            }
        }

    class Awaiter<R>(
            val onFrame: (Long) -> R,
            val continuation: CancellableContinuation<R>
    ) {
        fun resume(timeNanos: Long) {
            // runCatching turns an exception from onFrame into that coroutine's failure, so it
            // does not escape from dispatchFrame.
            continuation.resumeWith(runCatching { onFrame(timeNanos) })
        }

        fun resume(throwable: Throwable) {
            continuation.resumeWithException(throwable)
        }
    }
}
