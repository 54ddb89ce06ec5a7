package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public final class FutureCasHelper {
    /**
     * Returns true once the swap succeeds; returns false only when the field no longer holds the
     * expected value.
     */
    public static boolean compareAndSetField(Unsafe unsafe, AbstractFuture abstractFuture, long offset, Object expected, Object update) {
        // Retries the swap while the field still holds the expected value
        do {
            boolean swapped = unsafe.compareAndSwapObject(abstractFuture, offset, expected, update);
            if(swapped) return true;
        } while(unsafe.getObject(abstractFuture, offset) == expected);
        return false;
    }
}
