/*
 * Forwards every lifecycle event, together with the stored session manager and host, to
 * SessionLifecycleHost.handleLifecycleEvent.
 */
package unnamed;

public final class LifecycleObserverAdapter implements androidx.lifecycle.LifecycleEventObserver {
    public final SessionManager delegate;
    public final SessionLifecycleHost host;

    /**
     * The constructor takes the host first, but the handler receives the session manager first.
     */
    public LifecycleObserverAdapter(SessionLifecycleHost host, SessionManager sessionManager) {
        this.delegate = sessionManager;
        this.host = host;
    }

    @Override
    public final void onStateChanged(final androidx.lifecycle.LifecycleOwner source, final androidx.lifecycle.Lifecycle.Event event) {
        SessionLifecycleHost.handleLifecycleEvent(this.delegate, this.host, source, event);
    }
}
