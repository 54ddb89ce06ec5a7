/*
 * Callback that, given the scope's current session, derives a status, crash flag, user agent and
 * abnormal mechanism from the captured event and hints and passes them to that session.
 */
package unnamed;

public final class SessionScopeObserver implements io.sentry.k.b {
    public final CaptureHint hints;
    public final io.sentry.o scope;
    public final io.sentry.r session;

    public SessionScopeObserver(io.sentry.o client, io.sentry.r event, CaptureHint hint) {
        this.scope = client;
        this.session = event;
        this.hints = hint;
    }

    @Override // io.sentry.k.b
    public final void a(io.sentry.y currentSession) {
        String userAgent;
        String abnormalMechanism = null;
        if (currentSession == null) {
            this.scope.b_4.getLogger().c(io.sentry.t.INFO, "Session is null on scope.withSession");
            return;
        }
        io.sentry.protocol.p exception = this.session.c();
        // Status starts as Crashed when the event carries an exception, else null;
        // crashedOrErrored is also true when the event's d() check passes.
        io.sentry.y.b status = exception != null ? io.sentry.y.b.Crashed : null;
        boolean crashedOrErrored = true;
        if (io.sentry.y.b.Crashed != status && !this.session.d()) {
            crashedOrErrored = false;
        }
        io.sentry.r event = this.session;
        if (event.d == null || event.d.f == null || !event.d.f.containsKey("user-agent")) {
            userAgent = null;
        } else {
            userAgent = (String) this.session.d.f.get("user-agent");
        }
        Object hint = io.sentry.util.e.b(this.hints);
        // An abnormal-type hint overrides the status with Abnormal and supplies the mechanism
        // string.
        if (hint instanceof io.sentry.hints.a) {
            io.sentry.y.b abnormal = io.sentry.y.b.Abnormal;
            abnormalMechanism = ((io.sentry.hints.a) hint).h();
            status = abnormal;
        }
        // b is called with the current time only when c returns true and the session's g field is
        // not Ok.
        if (currentSession.c(status, userAgent, crashedOrErrored, abnormalMechanism) && currentSession.g != io.sentry.y.b.Ok) {
            currentSession.b(TimeSource.now());
        }
    }
}
