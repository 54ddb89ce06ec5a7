package unnamed

val closedSentinel = NamedSymbol("CLOSED")

/**
 * Locates the segment at [id], linking a freshly-allocated tail onto the chain as needed.
 *
 * Walks the chain from [segment] toward the first one with [LinkNode.id] >= [id] that is not
 * removed, appending new segments (constructed by [createNewSegment] at consecutive ids) on the way.
 * Race-tolerant: if another thread extends the chain first via [LinkNode.setNextIfAbsent], the
 * local allocation is discarded and the walk continues with the winner.
 *
 * Returns [closedSentinel] if a predecessor's `next` points at that sentinel.
 */
inline fun <S : LinkNode<S>> findSegment(
    segment: S,
    id: Long,
    createNewSegment: (id: Long, prev: S?) -> S,
): Any {
    var tail = segment
    // A removed segment is stepped past even when its id already reaches the target.
    while (tail.id < id || tail.isRemoved) {
        val nextOrClosed = tail.nextRaw()
        if (nextOrClosed === closedSentinel) return closedSentinel
        var nextNode = nextOrClosed as S?
        if (nextNode === null) {
            val newTail = createNewSegment(tail.id + 1, tail)
            // Another thread linked a successor first; newTail is dropped and the loop re-reads
            // tail's next.
            if (!tail.setNextIfAbsent(newTail)) continue
            // Tail was removed while newTail was being linked; with a successor now present it is
            // unlinked here.
            if (tail.isRemoved) tail.unlinkRemoved()

            nextNode = newTail
        }

        tail = nextNode!!
    }

    return tail
}
