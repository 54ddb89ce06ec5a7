/*
 * Byte source wrapper that stages data in its own buffer and copies it to the sink unchanged,
 * except for a small patch after each match of the four-byte gifSignature pattern. fillBuffer tops
 * the buffer up from the wrapped source, and read loops: find the pattern, copy through it, patch
 * if needed, repeat.
 */
package unnamed

class GifGraphicControlSource(source: ByteSource) : ForwardingByteSource(source) {
    @JvmField
    val buffer: Buffer2 = Buffer2()

    fun fillBuffer(byteCount: Long): Boolean {
        val buffer = this.buffer
        val size = buffer.size
        if (size >= byteCount) {
            return true
        }
        val delta: Long = byteCount - size
        // Only the shortfall is requested, e.g. 8 buffered of 20 asks for 12; true only if exactly
        // that many arrive.
        return super.read(buffer, delta) == delta
    }

    override fun read(sink: Buffer2, byteCount: Long): Long {
        this.fillBuffer(byteCount)
        val buffer = this.buffer
        if (buffer.size != 0L) {
            var totalBytesRead: Long = 0L
            while (true) {
                var index: Long = -1L
                do {
                    val signature = gifSignature
                    val firstByte = signature.data[0]
                    index = buffer.indexOf(firstByte, index + 1L, Long.MAX_VALUE)
                } while (index != -1L && (!this.fillBuffer(signature.data.size.toLong()) || !buffer.rangeEquals(index, signature)))
                if (index == -1L) {
                    if (totalBytesRead < byteCount) {
                        val bytesRead: Long = buffer.read(sink, byteCount - totalBytesRead)
                        totalBytesRead += if (bytesRead < 0L) 0L else bytesRead
                    }
                    return if (totalBytesRead == 0L) -1L else totalBytesRead
                }
                // Copies everything before the pattern plus the four pattern bytes, so the buffer
                // now starts just past the pattern.
                var bytesRead: Long = buffer.read(sink, index + 4L)
                if (bytesRead < 0L) {
                    bytesRead = 0L
                }
                totalBytesRead += bytesRead
                // A block whose 16-bit delay is below 2 gets a delay of 10 instead.
                if (this.fillBuffer(5L) && buffer.getByte(4L) == 0.toByte()) {
                    val delayHigh = buffer.getByte(2L)
                    // Bytes 1 and 2 form a little-endian value and byte 4 must be zero; e.g. 01 00
                    // gives 1, so the first byte, then 10 and 0, are written and three bytes
                    // skipped, while 05 00 passes through untouched.
                    if (((delayHigh.toInt() and 0xff) shl 8 or (buffer.getByte(1L).toInt() and 0xff)) < 2) {
                        sink.writeByte(buffer.getByte(0L).toInt())
                        sink.writeByte(10)
                        sink.writeByte(0)
                        buffer.skip(3L)
                    }
                }
            }
        }
        // An empty buffer means end of stream, reported as -1, or 0 for a zero-byte request.
        return if (byteCount == 0L) 0L else -1L
    }

    companion object {
        @JvmField
        val gifSignature: ByteSequence = ByteSequence.Companion.decodeHex("0021F904")
    }
}
