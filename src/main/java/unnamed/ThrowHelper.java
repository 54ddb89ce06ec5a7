package unnamed;

public final class ThrowHelper {
    /**
     * Always throws; the message is the prefix followed by the object's string form.
     */
    public static void fail(Object obj, String str) {
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Always throws, wrapping the given cause so the original stack trace is kept.
     */
    public static void failWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }
}
