/*
 * Throws a zzmm built from the message, using a generic cast so that no throws clause is needed.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmm;

public final class ThrowHelper2 {
    public static void throwUnchecked(String message) {
        throw sneakyThrow(new zzmm(message));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
