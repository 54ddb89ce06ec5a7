/*
 * Builds a CancellationException that carries both a message and a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationFactory implements ExceptionFactory {
    public CancellationFactory() {
    }

    public static final CancellationException create(String str, Throwable th) {
        CancellationException cancellationException = new CancellationException(str);
        // CancellationException has no constructor that takes a cause, so the cause is attached
        // afterwards with initCause.
        cancellationException.initCause(th);
        return cancellationException;
    }
}
