package unnamed

import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Started once by App.onCreate: from then on the process lifecycle (foreground, background,
 * paused) is reported to [appStateHolder] through [AppStateObserver].
 */
class StartupManager(private val appStateHolder: AppStateHolder) {
    fun start() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppStateObserver(appStateHolder))
    }
}
