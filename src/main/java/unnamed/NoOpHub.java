/*
 * HubApi implementation that does nothing: every void method has an empty body and every query
 * returns a fixed value. Capture methods all return the same constant io.sentry.protocol.t.b,
 * startTransaction and forkScopes return shared no-op singletons, and clone hands back the shared
 * NOOP instance, so callers of those methods never get null.
 */
package unnamed;

@Deprecated
public final class NoOpHub implements HubApi {
    public static final NoOpHub NOOP = new NoOpHub();
    /**
     * Created once per instance from v.empty() and returned by getScopes each time, so repeated
     * calls see the same object.
     */
    public final io.sentry.v scopes = io.sentry.v.empty();

    @Override // unnamed.HubApi
    public final boolean isHealthy() {
        // Reports healthy even though isEnabled returns false and isNoOp returns true; callers
        // must check isNoOp or isEnabled, not health, to tell it apart.
        return true;
    }

    @Override // unnamed.HubApi
    public final void close(boolean isRestarting) {
    }

    @Override // unnamed.HubApi
    public final io.sentry.transport.m getRateLimiter() {
        // getRateLimiter and getSpan are the only methods returning null here, so callers of those
        // two still need a null check.
        return null;
    }

    @Override // unnamed.HubApi
    @Deprecated
    public final HubApi clone() {
        return NOOP;
    }

    @Override // unnamed.HubApi
    public final void flush(long timeoutMillis) {
    }

    @Override // unnamed.HubApi
    public final io.sentry.v getScopes() {
        return this.scopes;
    }

    @Override // unnamed.HubApi
    public final TracingSpan getSpan() {
        return null;
    }

    @Override // unnamed.HubApi
    public final void startSession() {
    }

    @Override // unnamed.HubApi
    public final void addBreadcrumb(io.sentry.a breadcrumb, CaptureHint hint) {
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureEnvelope(EnvelopePayload envelope, CaptureHint hint) {
        return io.sentry.protocol.t.b;
    }

    @Override // unnamed.HubApi
    public final boolean isEnabled() {
        return false;
    }

    @Override // unnamed.HubApi
    public final void endSession() {
    }

    @Override // unnamed.HubApi
    public final boolean isNoOp() {
        return true;
    }

    @Override // unnamed.HubApi
    public final void configureScope(ScopeConfigurator configurator) {
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureMessage(String message, io.sentry.t level) {
        return io.sentry.protocol.t.b;
    }

    @Override // unnamed.HubApi
    public final TracingSpan startTransaction(SpanRequest request, SpanStartOptions options) {
        return NoOpTransaction.INSTANCE;
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureItem(io.sentry.w item, CaptureHint hint) {
        return io.sentry.protocol.t.b;
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureEvent(io.sentry.r event, CaptureHint hint) {
        return io.sentry.protocol.t.b;
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureTransaction(io.sentry.protocol.a0 transaction, io.sentry.c0 traceContext, CaptureHint hint, io.sentry.h profilingData) {
        return io.sentry.protocol.t.b;
    }

    @Override // unnamed.HubApi
    public final ScopesHandle forkScopes(String creator) {
        return NoOpScopes.INSTANCE;
    }
}
