package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

/**
 * Segment of a [BufferedChannel]: slot `k` keeps its element at index `2k` of [data]
 * and its state at index `2k + 1`.
 */
class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    @JvmField val channel: BufferedChannel<E>?,
    pointers: Int
) : Segment<ChannelSegment<E>>(id, prev, pointers) {
    override val numberOfSlots: Int get() = SEGMENT_SIZE

    @JvmField
    val data = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    override fun m(i: Int, context: CoroutineContext) {
        // Indexes from SEGMENT_SIZE upwards denote the sender side of the slot
        val isSender = i >= SEGMENT_SIZE
        var index = i
        if (isSender) index -= SEGMENT_SIZE
        data.get(index * 2)
        // Re-reads the state until it is handled; a failed CAS or a resuming state loops again.
        while (true) {
            val state = getState(index)
            when {
                // A suspended waiter: mark the slot as interrupted
                state is Waiter || state is WaiterEB -> {
                    // The CAS lets only one party interrupt the slot; on failure the state is read
                    // again.
                    if (casState(index, state, if (isSender) INTERRUPTED_SEND else INTERRUPTED_RCV)) {
                        setElementLazy(index, null)
                        // !isSender means only the receiver side reports the cancelled index to
                        // the channel.
                        onCancelledRequest(index, !isSender)
                        if (isSender) channel!!
                        return
                    }
                }
                state === INTERRUPTED_SEND || state === INTERRUPTED_RCV -> {
                    setElementLazy(index, null)
                    if (isSender) channel!!
                    return
                }
                // Another party is resuming this slot; wait for it
                state === RESUMING_BY_EB || state === RESUMING_BY_RCV -> continue
                // Slots already received, buffered or closed need no cleanup.
                state === DONE_RCV || state === BUFFERED || state === CHANNEL_CLOSED -> return
                else -> {
                    ErrorHelper.fail(state, "unexpected state: ")
                    return
                }
            }
        }
    }

    fun casState(index: Int, from: Any?, newState: Any?): Boolean =
        data.compareAndSet(index * 2 + 1, from, newState)

    fun getState(index: Int): Any? = data.get(index * 2 + 1)

    fun onCancelledRequest(index: Int, receiver: Boolean) {
        if (receiver) {
            // The global index is id * SEGMENT_SIZE + index; with a size of 32, segment 2 slot 5
            // gives 69.
            channel!!.U(id * SEGMENT_SIZE + index)
        }
        onSlotCleaned()
    }

    fun setElementLazy(index: Int, value: Any?) {
        // Plain write without CAS; only the state cell is ever compared and set.
        data.set(index * 2, value)
    }

    fun setState(index: Int, newState: Any?) {
        data.set(index * 2 + 1, newState)
    }
}
