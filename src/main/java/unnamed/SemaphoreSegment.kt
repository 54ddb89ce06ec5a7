/*
 * Linked segment of SEGMENT_SIZE atomic slots. Cancelling at an index marks that slot CANCELLED
 * before onSlotCleaned is called.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : LinkNode<SemaphoreSegment>(id, prev, pointers) {
    override val size: Int get() = SEGMENT_SIZE
    val slots: AtomicReferenceArray<Any?> = AtomicReferenceArray(SEGMENT_SIZE)

    override fun onCancellation(index: Int, context: CoroutineContext) {
        // The slot is marked before the cleanup notice, so the notice never precedes the mark.
        slots.set(index, CANCELLED)
        onSlotCleaned()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
