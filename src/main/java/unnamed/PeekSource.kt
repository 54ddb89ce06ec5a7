package unnamed

import kotlin.math.min

/**
 * Reads the upstream buffer without consuming it. It becomes invalid as soon as upstream itself is
 * read.
 */
class PeekSource(
    private val upstream: BufferedSource
) : Source {
    private val buffer: Buffer = upstream.buffer
    private var expectedSegment: Segment? = buffer.head
    /**
     * Holds -1 while upstream has no segment yet. The snapshot is then taken on the first read.
     */
    private var expectedPos: Int = expectedSegment?.pos ?: -1
    private var closed: Boolean = false
    private var pos: Long = 0L

    override fun read(
        sink: Buffer,
        byteCount: Long
    ): Long {
        if (byteCount < 0) {
            ArgumentErrors.illegalArgument("byteCount < 0: $byteCount")
            return 0L
        }
        if (closed) {
            Logger2.illegalState("closed")
            return 0L
        }

        val expectedSegment = this.expectedSegment
        val bufferHead = buffer.head
        // If the head segment or its read position has changed, upstream was read directly, so the peeked
        // offset is no longer meaningful.
        if (expectedSegment != null &&
            (expectedSegment !== bufferHead || expectedPos != bufferHead!!.pos)) {
            Logger2.illegalState("Peek source is invalid because upstream source was used")
            return 0L
        }
        if (byteCount == 0L) return 0L
        // Asks for one byte past the peek position. A false result means end of stream.
        if (!upstream.request(pos + 1L)) return -1L

        if (this.expectedSegment == null && buffer.head != null) {
            // Only once the buffer actually holds the first byte should we
            // save the segment and position for a later check.
            this.expectedSegment = buffer.head
            this.expectedPos = buffer.head!!.pos
        }

        // Copies only what is already buffered. For example, with byteCount 8192, size 100 and pos
        // 40, 60 bytes are copied.
        val toCopy = min(byteCount, buffer.size - pos)
        buffer.copyTo(sink, pos, toCopy)
        pos += toCopy
        return toCopy
    }

    override fun timeout(): Timeout = upstream.timeout()

    override fun close() {
        // Only sets a flag. Upstream stays open and its buffer is untouched.
        closed = true
    }
}
