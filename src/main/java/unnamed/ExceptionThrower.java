/*
 * Builds a message from a prefix and two values appended in order, then always throws
 * IllegalStateException.
 */
package unnamed;

public final class ExceptionThrower {
    public static void throwIllegalState(String message, Object first, Object second) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }
}
