package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models. [BaseFragment] shows [screenLoading] as the screen's progress
 * and reports [screenErrors] through its host, and calls [onEnter]/[onExit] as the screen pauses
 * and resumes.
 */
abstract class BaseViewModel : ViewModel() {
    private val loadingValue = MutableLiveData(false)
    private val errorEvents = SingleLiveEvent<Throwable>()

    val screenLoading: LiveData<Boolean> get() = loadingValue
    val screenErrors: LiveData<Throwable> get() = errorEvents
    protected val errorEvent: SingleLiveEvent<Throwable> get() = errorEvents

    open fun onEnter() {}
    open fun onExit() {}

    /** May be called from any thread. */
    fun setLoading(isLoading: Boolean) {
        loadingValue.postValue(isLoading)
    }

    fun postError(error: Throwable) {
        errorEvents.postValue(error)
    }

    /** Shows or hides the progress over the whole screen (the host's global progress). */
    fun setGlobalProgressVisibility(visible: Boolean) = setLoading(visible)

    /** Shows [error] to the user through the host's error dialog. */
    fun showErrorDialog(error: Throwable) = postError(error)
}
