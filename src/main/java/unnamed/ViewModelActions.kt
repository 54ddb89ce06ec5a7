package unnamed

import android.os.Looper
import android.os.SystemClock
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] in the view model's scope with the screen's progress shown; a failure goes to the screen's errors. */
fun BaseViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit): Job =
    launchFlowWithDefaults(progress = ::setLoading, onError = ::postError, block = block)

/** Runs [block] in the view model's scope without progress; a failure goes to the screen's errors. */
fun BaseViewModel.execute(block: suspend CoroutineScope.() -> Unit): Job =
    launchFlowWithDefaults(onError = ::postError, block = block)

private val lastThrottledRun = WeakHashMap<BaseViewModel, Long>()

/** Runs [block] unless this view model ran a throttled block within the last 500 ms (a double tap). */
fun BaseViewModel.throttled(block: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val run = synchronized(lastThrottledRun) {
        val last = lastThrottledRun[this]
        (last == null || now - last >= 500).also { if (it) lastThrottledRun[this] = now }
    }
    if (run) block()
}

/** Sets [value] at once on the main thread, or posts it from another one. */
fun <T> PostableLiveData<T>.update(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
