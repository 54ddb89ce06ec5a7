/*
 * Single-method factory interface that turns a TransactionSpec, hub, settings and transport into a
 * TracingSpan.
 */
package unnamed;

public interface ScopeFactory2 {
    TracingSpan create(TransactionSpec transactionSpec, io.sentry.l hub, TransactionSettings settings, EventTransport eventTransport);
}
