/*
 * Adapts a RealBufferedSink to OutputStream. Writes go into the sink's buffer and complete
 * segments are emitted at once, while writes after close go to Logger4.fail.
 */
package unnamed

import java.io.OutputStream

class SinkOutputStream(
    val sink: RealBufferedSink,
) : OutputStream() {
    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        if (!sink.closed) {
            sink.buffer.write(data, offset, byteCount)
            sink.emitCompleteSegments()
        } else {
            Logger4.fail("closed")
        }
    }

    override fun write(b: Int) {
        if (!sink.closed) {
            sink.buffer.writeByte(b.toByte())
            sink.emitCompleteSegments()
        } else {
            Logger4.fail("closed")
        }
    }

    override fun flush() {
        // Flushing a closed sink is silently skipped, unlike writes, and close is always forwarded
        // to the sink.
        if (!sink.closed) sink.flush()
    }

    override fun close() {
        sink.close()
    }

    override fun toString(): String = "${sink}.outputStream()"
}
