/*
 * Throws an IOException whose message is the prefix followed by the status, so ("HTTP ", 404)
 * gives "HTTP 404", without the method declaring it.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptionThrower {
    public static void throwIoException(int status, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(status);
        throw sneakyThrow(new IOException(sb.toString()));
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original exception leaves
        // unchanged.
        throw (T) thrown;
    }
}
