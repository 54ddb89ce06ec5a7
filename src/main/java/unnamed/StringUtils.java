/*
 * Small helpers for throwing IllegalArgumentException and for joining two strings.
 */
package unnamed;

public final class StringUtils {
    public static void throwIllegal(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalWithValue(String prefix, double value) {
        // Example: throwIllegalWithValue("limit ", 2.5) throws with the message "limit 2.5".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static String concat(String left, String right) {
        return left + right;
    }
}
