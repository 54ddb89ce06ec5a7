package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppStateObserver implements LifecycleEventObserver {
    public final AppStateHolder host;

    public AppStateObserver(AppStateHolder host) {
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        AppStateHolder host = this.host;
        MutableStateFlow<Phase> phase = host.phaseState;
        switch (event) {
            case ON_PAUSE:
                Phase idle = Phase.IDLE;
                phase.setValue(idle);
                CoroutineBuilders.start(new DelayCoroutine(host, null));
                break;
            case ON_RESUME:
                Phase foreground = Phase.FOREGROUND;
                phase.setValue(foreground);
                break;
            case ON_START:
                Phase foreground2 = Phase.FOREGROUND;
                phase.setValue(foreground2);
                break;
            case ON_STOP:
                Phase background = Phase.BACKGROUND;
                phase.setValue(background);
                CoroutineBuilders.start(new DelayCoroutine(host, null));
                break;
            default:
                break;
        }
    }
}
