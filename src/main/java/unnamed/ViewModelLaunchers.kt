package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Launches a view model's work with progress and error callbacks, as [ViewModelFlowHelpers]. */
object ViewModelLaunchers {
    @JvmStatic
    fun launchWithProgress(
        viewModel: ViewModel,
        onProgress: ((Boolean) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        context: CoroutineContext?,
        block: suspend (CoroutineScope) -> Unit,
    ): Job = ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, onProgress, onError, context, block)
}
