/*
 * A callback that sends Unit to the channel at most once, ignoring its argument.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

internal class ResumeOnceLambda(private val continuation: BroadcastChannel) : (Any?) -> Unit {
    private val resumed = AtomicBoolean(false)

    override fun invoke(p1: Any?) {
        // Only the first invocation sends, even when several calls race on different threads.
        if (resumed.compareAndSet(false, true)) {
            continuation.send(Unit)
        }
    }
}
