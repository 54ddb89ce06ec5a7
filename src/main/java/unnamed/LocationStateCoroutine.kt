package unnamed

import timber.log.Timber

suspend fun GeoComplyLocationManagerImpl.LocationStateCoroutine(
    appState: AppState
) {
    when (appState) {
        // PAUSED and STOPPED both pause; only a RUNNING manager is paused and its updates
        // cancelled, any other state is logged and left unchanged.
        AppState.PAUSED,
        AppState.STOPPED -> {
            if (state == GeoComplyLocationManagerImpl.State.RUNNING) {
                state = GeoComplyLocationManagerImpl.State.PAUSED
                Timber.d("[GeoComplyLocationManagerImpl] paused")
                updates.cancel()
            } else {
                Timber.d("[GeoComplyLocationManagerImpl] pause() ignored. Invalid state")
            }
        }

        // RUNNING restarts the manager, but only if it was paused here; this keeps start from
        // running twice.
        AppState.RUNNING -> {
            if (state == GeoComplyLocationManagerImpl.State.PAUSED) {
                state = GeoComplyLocationManagerImpl.State.RUNNING
                Timber.d("[GeoComplyLocationManagerImpl] resumed")
                this.start()
            } else {
                Timber.d("[GeoComplyLocationManagerImpl] resume() ignored. Invalid state")
            }
        }
    }
}
