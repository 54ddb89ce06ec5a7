package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class AppStateObserver implements LifecycleEventObserver {
    public final AppStateHolder host;

    public AppStateObserver(AppStateHolder host) {
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleHolder owner, Lifecycle.Event event) {
        AppStateHolder host = this.host;
        dm9 phase = host.phaseState;
        switch (event) {
            case ON_PAUSE:
                Phase idle = Phase.IDLE;
                phase.getClass();
                phase.j(null, idle);
                CoroutineBuilders.start(new DelayCoroutine(host, null));
                break;
            case ON_RESUME:
                Phase foreground = Phase.FOREGROUND;
                phase.getClass();
                phase.j(null, foreground);
                break;
            case ON_START:
                Phase foreground2 = Phase.FOREGROUND;
                phase.getClass();
                phase.j(null, foreground2);
                break;
            case ON_STOP:
                Phase background = Phase.BACKGROUND;
                phase.getClass();
                phase.j(null, background);
                CoroutineBuilders.start(new DelayCoroutine(host, null));
                break;
            default:
                break;
        }
    }
}
