/*
 * Maps lifecycle events of an observed owner onto the holder's shared phaseState flow: start and
 * resume set FOREGROUND, pause sets IDLE and stop sets BACKGROUND.
 */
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
                phase.setValue(Phase.IDLE);
                // Pause and stop also launch a DelayCoroutine for the same holder, only after the
                // new phase value has been written.
                CoroutineBuilders.start(new DelayCoroutine(host, null));
                break;
            case ON_RESUME:
                phase.setValue(Phase.FOREGROUND);
                break;
            case ON_START:
                phase.setValue(Phase.FOREGROUND);
                break;
            case ON_STOP:
                phase.setValue(Phase.BACKGROUND);
                CoroutineBuilders.start(new DelayCoroutine(host, null));
                break;
            // Other events, such as ON_CREATE and ON_DESTROY, leave the phase unchanged.
            default:
                break;
        }
    }
}
