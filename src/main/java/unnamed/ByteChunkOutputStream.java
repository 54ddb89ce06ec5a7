/*
 * Collects written bytes in memory: full arrays move into chunks in write order, while buffer,
 * filled up to count, holds the newest bytes. close and flush do nothing, so writing is still
 * possible afterwards.
 */
package unnamed;

import java.io.OutputStream;
import java.util.LinkedList;

public final class ByteChunkOutputStream extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public byte[] buffer;
    public int count;
    public final LinkedList<byte[]> chunks = new LinkedList<>();
    public int totalCapacity = 0;

    public ByteChunkOutputStream() {
        this.buffer = new byte[500];
    }

    @Override
    public final void close() {
    }

    /**
     * Chunk sizes grow with the total held so far and are clamped to 1000..262144: the first
     * 500-byte buffer gives max(250, 1000) = 1000, a total of 1500 then gives 1000, and a total of
     * 2500 gives 1250.
     */
    public final void growBuffer() {
        this.totalCapacity += this.buffer.length;
        int newLength = Math.max(this.totalCapacity >> 1, 1000);
        if (newLength > 262144)
            newLength = 262144;
        this.chunks.add(this.buffer);
        this.buffer = new byte[newLength];
        this.count = 0;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void write(byte[] toWrite, int offset, int length) {
        // Fills the current buffer, then grows and repeats until all length bytes are copied; a
        // length of 0 returns without growing.
        while (true) {
            int bytesToWrite = this.buffer.length - this.count;
            int numWritten = Math.min(bytesToWrite, length);
            if (numWritten > 0) {
                System.arraycopy(toWrite, offset, this.buffer, this.count, numWritten);
                offset += numWritten;
                this.count += numWritten;
                length -= numWritten;
            }
            if (length <= 0)
                return;
            growBuffer();
        }
    }

    @Override
    public final void write(byte[] toWrite) {
        write(toWrite, 0, toWrite.length);
    }

    @Override
    public final void write(int toWrite) {
        if (this.count >= this.buffer.length)
            growBuffer();
        this.buffer[this.count++] = (byte)toWrite;
    }
}
