/*
 * Always throws a RuntimeException carrying message and cause; never returns normally.
 */
package unnamed;

public final class ExceptionHelper {
    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
