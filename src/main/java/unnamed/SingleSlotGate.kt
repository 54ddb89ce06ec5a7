/*
 * A flow slot that one node can hold at a time. Acquiring succeeds only while the atomic reference
 * is empty, and it fills the reference with a marker. Releasing empties the reference and returns
 * no continuations to resume.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation

class SingleSlotGate : FlowSlot<MutableStateFlow<*>>() {

    /**
     * A null value means the slot is free, and any other value means it is taken.
     */
    @JvmField
    val slot = AtomicReference<Any?>(null)

    override fun tryAcquire(node: TaskNode): Boolean {
        if (slot.get() != null) {
            return false
        }
        slot.set(LoggingResponseHandler.NONE_STATE)
        return true
    }

    override fun release(node: TaskNode): Array<Continuation<Unit>?> {
        slot.set(null)
        return ResumeArrays.EMPTY
    }
}
