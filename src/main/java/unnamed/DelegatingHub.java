/*
 * Adapter that exposes a single scopes object through the HubApi interface. Every method here
 * forwards its arguments unchanged to exactly one method of the delegate and returns that method's
 * result as is, so behaviour and null handling are the delegate's. No state is kept besides the
 * delegate reference, which is fixed at construction.
 */
package unnamed;

@Deprecated
public final class DelegatingHub implements HubApi {
    /**
     * Set once in the constructor and never replaced; a null scopes argument would only surface as
     * a NullPointerException on the first forwarded call.
     */
    public final io.sentry.l delegate;

    public DelegatingHub(io.sentry.l scopes) {
        this.delegate = scopes;
    }

    @Override // unnamed.HubApi
    public final boolean isHealthy() {
        return this.delegate.a();
    }

    @Override // unnamed.HubApi
    public final void close(boolean isRestarting) {
        // The restart flag is passed straight through; no local shutdown or state change happens
        // here.
        this.delegate.b(isRestarting);
    }

    @Override // unnamed.HubApi
    public final io.sentry.transport.m getRateLimiter() {
        return this.delegate.c();
    }

    @Override // unnamed.HubApi
    @Deprecated
    public final HubApi clone() {
        // Returns whatever the delegate's clone produces, without wrapping it in a new
        // DelegatingHub.
        return this.delegate.clone();
    }

    @Override // unnamed.HubApi
    public final void flush(long timeoutMillis) {
        this.delegate.d(timeoutMillis);
    }

    @Override // unnamed.HubApi
    public final io.sentry.v getScopes() {
        return this.delegate.e();
    }

    @Override // unnamed.HubApi
    public final TracingSpan getSpan() {
        return this.delegate.f();
    }

    @Override // unnamed.HubApi
    public final void startSession() {
        this.delegate.g();
    }

    @Override // unnamed.HubApi
    public final void addBreadcrumb(io.sentry.a breadcrumb, CaptureHint hint) {
        this.delegate.h(breadcrumb, hint);
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureEnvelope(EnvelopePayload envelope, CaptureHint hint) {
        return this.delegate.i(envelope, hint);
    }

    @Override // unnamed.HubApi
    public final boolean isEnabled() {
        // This and clone are the only forwards that call a delegate method of the same name.
        return this.delegate.isEnabled();
    }

    @Override // unnamed.HubApi
    public final void endSession() {
        this.delegate.j();
    }

    @Override // unnamed.HubApi
    public final void configureScope(ScopeConfigurator configurator) {
        this.delegate.m(configurator);
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureMessage(String message, io.sentry.t level) {
        return this.delegate.o(message, level);
    }

    @Override // unnamed.HubApi
    public final TracingSpan startTransaction(SpanRequest request, SpanStartOptions options) {
        return this.delegate.p(request, options);
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureItem(io.sentry.w item, CaptureHint hint) {
        return this.delegate.r(item, hint);
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureEvent(io.sentry.r event, CaptureHint hint) {
        return this.delegate.s(event, hint);
    }

    @Override // unnamed.HubApi
    public final io.sentry.protocol.t captureTransaction(io.sentry.protocol.a0 transaction, io.sentry.c0 traceContext, CaptureHint hint, io.sentry.h profilingData) {
        // All four arguments, including the profiling data, are passed through in the same order.
        return this.delegate.t(transaction, traceContext, hint, profilingData);
    }

    @Override // unnamed.HubApi
    public final ScopesHandle forkScopes(String creator) {
        // The delegate is called with the creator passed in.
        return this.delegate.u(creator);
    }
}
