package unnamed

class Segment {
    val data: ByteArray

    /** The next byte of application data byte to read in this segment. */
    var pos: Int = 0

    /** The first byte of available data ready to be written to. */
    var limit: Int = 0

    /** True if other segments use the same byte array. */
    var shared: Boolean = false

    /** True if this segment owns the byte array and can append to it, extending `limit`. */
    val owner: Boolean

    /** Next segment in a linked or circularly-linked list. */
    var next: Segment? = null

    /** Previous segment in a circularly-linked list. */
    var prev: Segment? = null

    constructor() {
        this.data = ByteArray(SIZE)
        this.owner = true
        this.shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Removes this segment from its circular list and returns its successor, or null if it was the
     * only segment. Both prev and next must be non-null.
     */
    fun unlink(): Segment? {
        var result = next
        result = if (result == this) null else result
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Links segment directly after this one. This segment's next must already be non-null.
     */
    fun insertAfter(segment: Segment) {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
    }

    /**
     * Afterwards both segments read the same array. The original is marked shared, and the copy is
     * not an owner, so neither may shift its bytes.
     */
    fun sharedCopy(): Segment {
        shared = true
        return Segment(data, pos, limit, true, false)
    }

    /**
     * Moves byteCount readable bytes from this segment to the end of sink. If sink's tail lacks
     * room, sink is first compacted to index 0.
     */
    fun writeTo(sink: Segment, byteCount: Int) {
        val sinkData = sink.data
        if (sink.owner) {
            if (sink.limit + byteCount > SIZE) {
                // A shared array can't be shifted, because other segments read the same bytes.
                if (sink.shared) {
                    throwIllegal()
                    return
                }
                // For example, pos 100, limit 8100, byteCount 150: the tail needs 8250, which is
                // more than SIZE, but after shifting 8150 fits.
                if (sink.limit + byteCount - sink.pos > SIZE) {
                    throwIllegal()
                    return
                }
                copyBytes(sinkData, 0, sinkData, sink.pos, sink.limit)
                sink.limit -= sink.pos
                sink.pos = 0
            }
            copyBytes(data, sink.limit, sinkData, pos, pos + byteCount)
            sink.limit += byteCount
            pos += byteCount
        } else {
            throwError("only owner can write")
        }
    }

    companion object {
        const val SIZE: Int = 8192
    }
}
