/*
 * Base view model that gives its screen streams for loading, errors, progress, results and
 * permissions; each stream is a public source field paired with a read alias. runExclusive uses
 * the busy flag to drop calls that arrive while a run is in progress. emitNext drains queue one
 * permission per call, and falls back to posting the whole pendingItems array once queue is empty.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

abstract class BaseViewModel4 : AppViewModel() {
    var pendingItems: Array<Permission>? = null

    val loadingState = PostableLiveData(false)
    val loading: PostableLiveData<Boolean> = loadingState

    val errorEvent = SingleLiveEvent<Throwable>()
    val errors: SingleLiveEvent<Throwable> = errorEvent

    val progressEvent = SingleLiveEvent<Int>()
    val progress: SingleLiveEvent<Int> = progressEvent

    val resultEvent = SingleLiveEvent<Any>()
    val results: SingleLiveEvent<Any> = resultEvent

    val itemsEvent = SingleLiveEvent<Array<Permission>>()
    val items: SingleLiveEvent<Array<Permission>> = itemsEvent

    val itemEvent = SingleLiveEvent<Permission>()
    val item: SingleLiveEvent<Permission> = itemEvent

    val busy = AtomicBoolean(false)

    val queue = ArrayList<Permission>()

    open fun onEnter() {}
    open fun onExit() {}

    // Runs the block unless another call ran it within the last 500 ms.
    fun runExclusive(block: () -> Unit) {
        // getAndSet checks and claims the flag in one atomic step, so two concurrent callers
        // cannot both run the block; the flag clears 500 ms after the block returns.
        if (busy.getAndSet(true)) return
        block()
        launchIO {
            delay(500)
            busy.set(false)
        }
    }

    fun setLoading(isLoading: Boolean) {
        loadingState.postValue(isLoading)
    }

    fun postError(error: Throwable) {
        errorEvent.value = error
    }

    /**
     * Each call posts at most one value: the head of queue on item, else pendingItems on items,
     * and nothing when queue is empty and pendingItems is null.
     */
    fun emitNext() {
        val nextItem = queue.removeFirstOrNull()
        if (nextItem != null) {
            itemEvent.postValue(nextItem)
            return
        }

        pendingItems?.let { itemsEvent.postValue(it) }
    }

    /** Shows or hides the progress over the whole screen (the host's global progress). */
    fun setGlobalProgressVisibility(visible: Boolean) = setLoading(visible)

    /** Shows [error] to the user through the host's error dialog. */
    fun showErrorDialog(error: Throwable) = postError(error)
}
