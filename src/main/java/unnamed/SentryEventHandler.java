/*
 * Single-method callback that receives a Sentry event object to handle.
 */
package unnamed;

public interface SentryEventHandler {
    void handleEvent(io.sentry.e eventRequest);
}
