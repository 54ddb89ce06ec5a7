package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Observes one-off events of [liveData] while the fragment's view lives (see observeInFragment). */
fun <T> Fragment.observeEvents(liveData: LiveData<T>, onChanged: (T) -> Unit) = observeInFragment(liveData, onChanged)
