/*
 * Picks a channel implementation from a capacity and an overflow policy: a plain BufferedChannel
 * when overflow suspends, otherwise a ConflatedBufferedChannel that applies the policy itself.
 */
package unnamed

fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): BufferedChannel<E> {
    return when (capacity) {
        0 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(0)
            } else {
                // Capacity 0 with a non-suspending policy cannot hold nothing, so it gets one
                // slot.
                ConflatedBufferedChannel(1, onBufferOverflow)
            }
        }
        -1 -> {
            // Capacity -1 yields one slot that drops its oldest element; any other policy throws.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
            } else {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
        }
        -2 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                // Capacity -2 uses Channel.CHANNEL_DEFAULT_CAPACITY.
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflow)
            }
        }
        // The overflow policy is ignored here.
        Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE)
        else -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(capacity)
            } else {
                ConflatedBufferedChannel(capacity, onBufferOverflow)
            }
        }
    }
}
