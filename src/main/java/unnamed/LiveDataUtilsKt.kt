package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> BaseActivity.observeLiveData(liveData: LiveData<T>, onChanged: (T) -> Unit) {
    // Observation is bound to the activity lifecycle, so it stops when the activity is destroyed.
    liveData.observe(this, FunctionObserver(onChanged))
}

/** As [observeLiveData]: a screen's observation of its view model. */
fun <T> BaseActivity.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) = observeLiveData(liveData, onChanged)

fun <T> BaseFragment<*, *>.collectInViewLifecycle(flow: Flow<T>, onChanged: (T) -> Unit) {
    // Collection is cancelled with the view lifecycle, not the fragment's own.
    viewLifecycleOwner.lifecycleScope.launch {
        flow.collect { onChanged(it) }
    }
}

fun <T> Fragment.observeInFragment(liveData: LiveData<T>, onChanged: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner, FunctionObserver(onChanged))
}

/** As [observeInFragment]: a screen's observation of its view model, for the view's lifetime. */
fun <T> Fragment.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) = observeInFragment(liveData, onChanged)

/** As [observeInFragment], as the location sheet calls it. */
fun <T> Fragment.observeFlow(liveData: LiveData<T>, onChanged: (T) -> Unit) = observeInFragment(liveData, onChanged)

fun <T> LiveData<T>.requireValue(): T {
    // Throws if the LiveData has not been given a value yet or holds null.
    return this.value!!
}

/** [requireValue] of [liveData], as the screens call it. */
@JvmName("requireValueOf")
fun <T> requireValue(liveData: LiveData<T>): T = liveData.requireValue()
