/*
 * Adapts a java.io.OutputStream into a ByteSink. write drains bytes from a Buffer2 one segment at
 * a time and checks the shared IoTimeout before each chunk. close, flush and timeout are passed
 * straight through to the stream and the timeout object.
 */
package unnamed

import java.io.OutputStream

internal class OutputStreamSink(
    private val outputStream: OutputStream,
    private val timeoutControl: IoTimeout
) : ByteSink {
    override fun close() = outputStream.close()

    override fun flush() = outputStream.flush()

    override fun timeout(): IoTimeout = timeoutControl

    override fun toString(): String = "sink($outputStream)"

    override fun write(source: Buffer2, byteCount: Long) {
        checkOffsetAndCount(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeoutControl.throwIfReached()
            val segment = source.head!!
            // Copies no more than the unread bytes of the head segment. For example, with 100
            // bytes remaining and 30 readable, it copies 30 and loops.
            val copySize = minOf(remaining, (segment.limit - segment.pos).toLong()).toInt()
            outputStream.write(segment.data, segment.pos, copySize)
            segment.pos += copySize
            source.size -= copySize
            remaining -= copySize
            // A fully drained segment is unlinked and recycled, so head points at the next unread
            // one.
            if (segment.pos == segment.limit) {
                source.head = segment.unlink()
                SegmentRecycler.recycle(segment)
            }
        }
    }
}
