/*
 * Size-bounded cache with least-recently-used eviction; subclasses override sizeOf to weigh
 * entries and entryRemoved to react to removals.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y>
{
    public final LinkedHashMap map;

    public final long maxSize;
    public long size;

    public LruCache(long maxSize) {
        // The access-order flag makes get move an entry to the end, so iteration starts at the
        // least recently used entry; this is also why get must hold the lock.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public final synchronized Y get(T key) {
        return (Y) map.get(key);
    }

    public int sizeOf(Y value) {
        return 1;
    }

    /**
     * Called for evictions, for replaced values that are not equal to the new one, and for
     * rejected puts, always while the lock is held.
     */
    public void entryRemoved(T key, Y value) {
    }

    public final Y put(T key, Y value) {
        synchronized (this) {
            long itemSize = sizeOf(value);
            // Items must weigh strictly less than maxSize; with maxSize 1 and the default weight
            // of 1, every put is rejected.
            if (itemSize < maxSize) {
                if (value != null)
                    size += itemSize;

                Object previous = map.put(key, value);
                if (previous != null) {
                    size -= sizeOf((Y) previous);
                    if (!previous.equals(value)) {
                        entryRemoved(key, (Y) previous);
                    }
                }
                // With maxSize 3 and default weights, a fourth distinct key raises size to 4, and
                // trimming then evicts the least recently used entry, leaving 3.
                trimToSize(maxSize);
                return (Y) previous;
            } else {
                entryRemoved(key, value);
                return null;
            }
        }
    }

    public final synchronized void trimToSize(long maxSize) {
        Y value;
        // Each pass removes the current head, the least recently used entry, until the total fits.
        while (this.size > maxSize) {
            Iterator<Map.Entry<T,Y>> iterator = map.entrySet().iterator();
            Map.Entry<T,Y> next = iterator.next();

            value = (Y) next.getValue();
            size -= sizeOf(value);

            T key = next.getKey();
            iterator.remove();
            entryRemoved(key, value);
        }
    }
}
