package unnamed;

/**
 * Wraps a throwable raised from non-Glide code; the cause is kept.
 */
public final class UnexpectedNonGlideException extends RuntimeException {
    public UnexpectedNonGlideException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
