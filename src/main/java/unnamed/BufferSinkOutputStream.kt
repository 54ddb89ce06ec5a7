package unnamed

import java.io.OutputStream

/** Writes into a buffer sink by invoking its methods. */
class BufferSinkOutputStream(val sink: Buffer2) : OutputStream() {
    /**
     * Only the low byte of b is used, matching the OutputStream contract.
     */
    override fun write(b: Int) {
        sink.writeByte(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        sink.write(data, offset, byteCount)
    }

    /**
     * flush and close do nothing, so the buffer stays open after the stream is closed.
     */
    override fun flush() {
    }

    override fun close() {
    }

    override fun toString() = "$sink.outputStream()"
}
