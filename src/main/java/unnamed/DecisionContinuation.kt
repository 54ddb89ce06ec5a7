/*
 * Continuation whose resumption is decided through an atomic int field. onCompleted and onResumed
 * share one path: a decision of 0 is swapped to 2 and the call returns without resuming anything,
 * a decision of 1 resumes the intercepted delegate with the result, and any other value reports an
 * already-resumed failure.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class DecisionContinuation<T>(continuation: Continuation<T>?, context: CoroutineContext?) : ScopeContinuation<T>(continuation, context) {
    @Volatile
    private var `_decision$volatile` = 0

    override fun onCompleted(o: Any?) {
        onResumed(o)
    }

    override fun onResumed(o: Any?) {
        // Loops because compareAndSet can lose to a concurrent change; the decision is then reread
        // and the case chosen again.
        while (true) {
            val prev = decisionUpdater.get(this)
            if (prev == 0) {
                if (decisionUpdater.compareAndSet(this, 0, 2)) return
            } else if (prev == 1) {
                val continuation = CoroutineIntrinsics.interceptContinuation(this.delegate)
                ResumeHelpers.resumeWith(CompletionResults.toResult(o), continuation)
                return
            } else {
                Logger2.fail("Already resumed")
                return
            }
        }
    }

    companion object {
        /**
         * The updater finds the field by this exact name string, so renaming the volatile field
         * breaks it when the class loads.
         */
        val decisionUpdater: AtomicIntegerFieldUpdater<DecisionContinuation<*>> = AtomicIntegerFieldUpdater.newUpdater(DecisionContinuation::class.java, "_decision\$volatile")
    }
}
