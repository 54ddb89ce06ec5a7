package unnamed;

public final class ExceptionHelper {
    /**
     * Always throws; the declared void return never completes normally.
     */
    public static void fail(String s, Throwable th) {
        throw new RuntimeException(s, th);
    }
}
