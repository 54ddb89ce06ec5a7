/*
 * Throws an IOException from code that does not declare it, with basePrefix followed by
 * messagePart as the message.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptionThrower2 {
    public static void throwIoException(Object messagePart, String basePrefix) {
        // For example, basePrefix "code " and messagePart 404 give the message "code 404".
        throw sneakyThrow(new IOException(basePrefix + messagePart));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
