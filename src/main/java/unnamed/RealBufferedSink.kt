/*
 * Buffers writes in memory and hands them to a wrapped ByteSink. Each write appends to buffer,
 * then emitCompleteSegments forwards only the byte count that completeSegmentByteCount reports,
 * leaving the rest buffered. emit forwards everything, flush does the same and then flushes the
 * sink, and close forwards the remainder before closing it. The closed flag gates these methods:
 * once closed, writes go to Logger2.fail and return null or 0, and a second close does nothing.
 */
package unnamed

import java.nio.ByteBuffer

class RealBufferedSink(private val sink: ByteSink) : BufferedOutput {
    /**
     * Set only by close and never reset.
     */
    private var closed: Boolean = false
    override val buffer: Buffer2 = Buffer2()

    override fun writeDecimalLong(v: Long): BufferedOutput? {
        if (!closed) {
            buffer.appendDecimalLong(v)
            emitCompleteSegments()
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun writeUtf8(string: String): BufferedOutput? {
        if (!closed) {
            buffer.appendUtf8(string)
            emitCompleteSegments()
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun writeByteString(byteString: ByteString2): BufferedOutput? {
        if (!closed) {
            buffer.appendByteString(byteString)
            emitCompleteSegments()
            return this
        }
        Logger2.fail("closed")
        return null
    }

    /**
     * Copies byteCount bytes of source starting at start; note the parameter order differs from
     * that of buffer.write.
     */
    override fun writeBytesRange(start: Int, byteCount: Int, source: ByteArray): BufferedOutput? {
        if (!closed) {
            buffer.write(source, start, byteCount)
            emitCompleteSegments()
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun close() {
        if (!closed) {
            // The first failure is kept so that the sink still gets closed when writing the tail
            // fails.
            var thrown: Throwable? = null
            try {
                val size = buffer.size
                if (size > 0) sink.write(buffer, size)
            } catch (t: Throwable) {
                thrown = t
            }

            try {
                sink.close()
            } catch (t: Throwable) {
                // A close failure is kept only if writing succeeded, so the earlier error takes
                // precedence.
                if (thrown == null) thrown = t
            }

            // Marked closed before any rethrow, so a failed close is not attempted again.
            closed = true

            if (thrown != null) throw thrown
        }
    }

    override fun flush() {
        if (!closed) {
            val size = buffer.size
            if (size > 0) sink.write(buffer, size)
            // Buffered bytes go out first, then the sink's own flush runs.
            sink.flush()
        } else {
            Logger2.fail("closed")
        }
    }

    override fun writeLongLe(v: Long): BufferedOutput? {
        if (!closed) {
            buffer.appendLongLe(v)
            emitCompleteSegments()
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun isOpen(): Boolean = !closed

    /**
     * Unlike flush, emit does not call the sink's flush.
     */
    override fun emit(): BufferedOutput? {
        if (!closed) {
            val size = buffer.size
            if (size > 0) sink.write(buffer, size)
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun timeout(): Timeout = sink.timeout()

    override fun toString(): String = "buffer($sink)"

    /**
     * Reads source into buffer in chunks of at most 8192 bytes until read returns -1, forwarding
     * complete segments after each chunk; the total counts every byte read, including bytes still
     * buffered.
     */
    override fun readAllFrom(source: Source): Long {
        var totalBytesRead = 0L
        while (true) {
            val readCount = source.read(buffer, 8192L)
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun write(source: ByteArray): BufferedOutput? {
        if (!closed) {
            buffer.write(source, 0, source.size)
            emitCompleteSegments()
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun writeByte(v: Int): BufferedOutput? {
        if (!closed) {
            buffer.appendByte(v)
            emitCompleteSegments()
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun writeInt(v: Int): BufferedOutput? {
        if (!closed) {
            buffer.appendInt(v)
            emitCompleteSegments()
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun writeShort(v: Int): BufferedOutput? {
        if (!closed) {
            buffer.appendShort(v)
            emitCompleteSegments()
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun emitCompleteSegments(): BufferedOutput? {
        if (!closed) {
            // Only this count goes to the sink; the remaining bytes wait for emit, flush or close,
            // which send the full size.
            val size = buffer.completeSegmentByteCount()
            if (size > 0) sink.write(buffer, size)
            return this
        }
        Logger2.fail("closed")
        return null
    }

    override fun write(source: Buffer2, byteCount: Long) {
        if (!closed) {
            buffer.write(source, byteCount)
            emitCompleteSegments()
        } else {
            Logger2.fail("closed")
        }
    }

    override fun write(source: ByteBuffer): Int {
        if (!closed) {
            // Returns the count reported by buffer.write, after forwarding complete segments.
            return buffer.write(source).also { emitCompleteSegments() }
        }
        Logger2.fail("closed")
        return 0
    }
}
