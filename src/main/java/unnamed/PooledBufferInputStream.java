/*
 * Input stream that first serves the pooled array's bytes from start up to end, then reads
 * straight from the wrapped stream. When the range is used up or skipped past, or the stream
 * closes, the array goes back to the pool and buffer becomes null. Each method checks for that
 * null to pick its source. While the array is held, mark and reset do nothing and markSupported is
 * false.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class PooledBufferInputStream extends InputStream {
    public final ByteArrayPool pool;
    public final InputStream wrappedStream;
    /**
     * position is the next index to read, and limit is exclusive.
     */
    public byte[] buffer;
    public final int limit;
    public int position;

    public PooledBufferInputStream(ByteArrayPool pool, InputStream source, byte[] pooledBuffer, int start, int end) {
        this.pool = pool;
        this.wrappedStream = source;
        this.buffer = pooledBuffer;
        this.position = start;
        this.limit = end;
    }

    @Override
    public final int available() throws IOException {
        if (this.buffer == null) {
            return this.wrappedStream.available();
        }
        // Counts only the buffered bytes, not what the wrapped stream could add after them.
        return this.limit - this.position;
    }

    @Override
    public final void close() throws IOException {
        this.releaseBuffer();
        this.wrappedStream.close();
    }

    public final void releaseBuffer() {
        if (this.buffer != null) {
            byte[] buf = this.buffer;
            // buffer is cleared before the pool call, so a second release, such as close after the
            // buffer ran out, cannot return the same array twice. With a null pool the array is
            // dropped.
            this.buffer = null;
            if (this.pool != null) {
                this.pool.returnBuffer(buf);
            }
        }
    }

    @Override
    public final void mark(int readlimit) {
        if (this.buffer != null) {
            return;
        }
        this.wrappedStream.mark(readlimit);
    }

    @Override
    public final boolean markSupported() {
        return this.buffer == null && this.wrappedStream.markSupported();
    }

    @Override
    public final int read(byte[] destination, int off, int size) throws IOException {
        if (this.buffer == null) {
            return this.wrappedStream.read(destination, off, size);
        }
        int bytesRemaining = this.limit - this.position;
        // A buffered read never reaches into the wrapped stream. With 3 bytes left, a request for
        // 8 returns 3, and the next call reads from the wrapped stream.
        if (size > bytesRemaining) {
            size = bytesRemaining;
        }
        System.arraycopy(this.buffer, this.position, destination, off, size);
        this.position += size;
        if (this.position >= this.limit) {
            this.releaseBuffer();
        }
        return size;
    }

    @Override
    public final void reset() throws IOException {
        if (this.buffer != null) {
            return;
        }
        this.wrappedStream.reset();
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long skipped;
        if (this.buffer != null) {
            // Suppose 10 bytes are buffered. Skipping 4 moves position by 4. Skipping 15 releases
            // the array, counts 10 and skips 5 in the wrapped stream. Skipping exactly 10 also
            // releases the array but skips nothing further.
            int available = this.limit - this.position;
            if (available > byteCount) {
                this.position += (int)byteCount;
                return byteCount;
            }
            this.releaseBuffer();
            skipped = available + 0;
            byteCount -= available;
        } else {
            skipped = 0;
        }
        return byteCount > 0L ? skipped + this.wrappedStream.skip(byteCount) : skipped;
    }

    @Override
    public final int read(byte[] destination) throws IOException {
        int length = destination.length;
        return this.read(destination, 0, length);
    }

    @Override
    public final int read() throws IOException {
        if (this.buffer == null) {
            return this.wrappedStream.read();
        }
        byte[] buf = this.buffer;
        int index = this.position;
        this.position++;
        // The mask maps the signed byte to 0..255, so a stored -1 reads as 255 and is not confused
        // with end of stream.
        int ret = buf[index] & 0xFF;
        if (this.position >= this.limit) {
            this.releaseBuffer();
        }
        return ret;
    }
}
