package unnamed

import kotlin.coroutines.Continuation

/**
 * Launched by [AppStateObserver] when the app pauses or stops: saves the current wall-clock time
 * in milliseconds through the holder's timestamp store.
 */
class DelayCoroutine(val owner: AppStateHolder, continuation: Continuation<DelayCoroutine>?) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        owner.timestampStore.storage.saveTimestamp(System.currentTimeMillis())
    }
}
