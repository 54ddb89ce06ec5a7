package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** Runs [load] in the view model's scope and hands its result to [onSuccess], or its failure to [onError], on the main thread. */
fun <T> ViewModel.initLoader(load: suspend () -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
    viewModelScope.launch {
        val result = try {
            load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return@launch
        }
        onSuccess(result)
    }
}
