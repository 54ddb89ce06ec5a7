/*
 * Static helper that never returns normally: it throws a RuntimeException carrying the given
 * message.
 */
package unnamed;

public final class ErrorThrower {
    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }
}
