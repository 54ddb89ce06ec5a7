/*
 * Wraps a stream so that, after mark, reads and skips stay within the mark's read limit, counting
 * bytes down in remaining. reset removes the limit. Integer.MIN_VALUE stands for no limit. Once
 * the budget reaches zero, read returns -1 and skip returns 0.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {

    /**
     * Integer.MIN_VALUE means unlimited. Any other value is how many bytes may still be read
     * before end of stream is reported.
     */
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(SourceStream sourceStream) {
        super(sourceStream);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        int i = this.remaining;
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(i, super.available());
    }

    /**
     * Returns -1 when the budget is used up; otherwise it returns the request capped at the
     * budget. For example, with remaining 3, j of 10 gives 3 and j of 2 gives 2.
     */
    public final long clampLength(long j) {
        int i = this.remaining;
        if (i == 0) {
            return -1L;
        }
        return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : i;
    }

    /**
     * A result of -1 (end of stream) leaves the count unchanged, as does having no limit.
     */
    public final void consume(long j) {
        int i = this.remaining;
        if (i == Integer.MIN_VALUE || j == -1) {
            return;
        }
        this.remaining = (int) (i - j);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int i) {
        super.mark(i);
        // The mark's read limit becomes the byte budget, counted from the marked position.
        this.remaining = i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (clampLength(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long j) throws IOException {
        long clampLength = clampLength(j);
        if (clampLength == -1) {
            return 0L;
        }
        long skip = super.skip(clampLength);
        consume(skip);
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        // The cast is exact because clampLength returns i2, the int budget, or -1.
        int clampLength = (int) clampLength(i2);
        if (clampLength == -1) {
            return -1;
        }
        int read = super.read(bArr, i, clampLength);
        // If super.read returns -1, consume leaves remaining unchanged.
        consume(read);
        return read;
    }
}
