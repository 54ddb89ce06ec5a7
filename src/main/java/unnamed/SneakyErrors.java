/*
 * Throws a FileNotFoundException whose message is key followed by suffix, so key "a" and suffix 1
 * give "a1". Callers do not have to declare the exception, and throwFileNotFound never returns
 * normally.
 */
package unnamed;

import java.io.FileNotFoundException;

public final class SneakyErrors {
    public static void throwFileNotFound(Object suffix, String key) {
        try {
            StringBuilder sb = new StringBuilder(key);
            sb.append(suffix);
            throw new FileNotFoundException(sb.toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
