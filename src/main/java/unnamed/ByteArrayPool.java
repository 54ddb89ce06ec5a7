/*
 * Keeps a pool of spare byte arrays of at most 4096 bytes in total, so callers can reuse a buffer
 * instead of allocating a new one. Each pooled array sits in two lists at once. One keeps arrays
 * in the order they came back and is used to drop the oldest first. The other is sorted by length
 * and is used to hand out the smallest array that fits. Both public methods lock the pool, and
 * currentSize is the summed length of the arrays held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class ByteArrayPool {
    public static final BySizeComparator sizeComparator = new BySizeComparator();
    public final int sizeLimit = 4096;
    public final ArrayList recycledBySequence = new ArrayList();
    public final ArrayList recycledBySize = new ArrayList(64);
    public int currentSize = 0;

    public static final class BySizeComparator implements Comparator {
        @Override
        public final int compare(Object one, Object other) {
            byte[] first = (byte[]) one;
            byte[] second = (byte[]) other;
            return first.length - second.length;
        }
    }

    /**
     * Scans the size-sorted list from the shortest, so the first match is the smallest pooled
     * array with at least length bytes, and it may be longer. For example, a request for 100 with
     * arrays of 64 and 512 pooled returns the 512 one. With no match, a new array of exactly
     * length is made and the pool is left alone.
     */
    public final synchronized byte[] getBuffer(int length) {
        for (int index = 0; index < this.recycledBySize.size(); index++) {
            byte[] buffer = (byte[]) this.recycledBySize.get(index);
            if (buffer.length >= length) {
                this.currentSize -= buffer.length;
                this.recycledBySize.remove(index);
                // remove(Object) compares arrays by identity, so exactly this instance leaves the
                // arrival list.
                this.recycledBySequence.remove(buffer);
                return buffer;
            }
        }
        return new byte[length];
    }

    public final void returnBuffer(byte[] buffer) {
        byte[] evicted;
        synchronized (this) {
            if (buffer != null) {
                // Null arrays and arrays longer than the whole limit are not kept. Returning the
                // same array twice stores it twice and counts its length twice.
                if (buffer.length <= this.sizeLimit) {
                    this.recycledBySequence.add(buffer);
                    int binarySearch = Collections.binarySearch(this.recycledBySize, buffer, sizeComparator);
                    if (binarySearch < 0) {
                        // A miss returns -(insertion point) - 1. For example, inserting 32 into
                        // lengths [16, 64] gives -2, which becomes index 1.
                        binarySearch = (-binarySearch) - 1;
                    }
                    this.recycledBySize.add(binarySearch, buffer);
                    this.currentSize += buffer.length;
                    // Drops the oldest buffers until the pool fits its limit
                    synchronized (this) {
                        while (true) {
                            if (this.currentSize <= this.sizeLimit) {
                                break;
                            }
                            // Example: with 3000 bytes pooled, adding 2000 makes 5000, so the
                            // oldest 3000-byte array is evicted, leaving 2000.
                            evicted = (byte[]) this.recycledBySequence.remove(0);
                            this.recycledBySize.remove(evicted);
                            this.currentSize -= evicted.length;
                        }
                    }
                    return;
                }
            }
        }
    }
}
