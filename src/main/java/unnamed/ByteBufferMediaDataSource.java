/*
 * Serves media bytes from an in-memory ByteBuffer; the size is the buffer's limit and each read
 * seeks to an absolute position before copying.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Close releases nothing; the buffer is left as given.
     */
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] destination, int offset, int size) {
        // At or past the limit, -1 signals end of data.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        ((Buffer) this.buffer).position((int) position);
        // Short reads are clamped: limit 100, position 90 and size 20 copy 10 bytes and return 10.
        if (this.buffer.remaining() < size) {
            size = this.buffer.remaining();
        }
        this.buffer.get(destination, offset, size);
        return size;
    }
}
