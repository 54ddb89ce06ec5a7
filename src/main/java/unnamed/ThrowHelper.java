/*
 * Two helpers that always throw. Each message is the prefix followed by the value's string form,
 * so prefix "id=" with 5 gives "id=5".
 */
package unnamed;

public final class ThrowHelper {
    public static void fail(Object value, String prefix) {
        throw new AssertionError(new StringBuilder(prefix).append(value).toString());
    }

    public static void failWithCause(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }
}
