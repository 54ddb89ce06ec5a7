package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] in the view model's scope; a failure goes to [onError]. */
fun ViewModel.launchWithDefaults(onError: (Throwable) -> Unit, block: suspend (CoroutineScope) -> Any?): Job =
    ViewModelFlowHelpers.launchFlowWithDefaults(this, onLoading = {}, onError = onError) { block(it) }

/** [launchWithDefaults] for a suspend lambda compiled as a plain two-argument function (scope, continuation). */
@Suppress("UNCHECKED_CAST")
@JvmName("launchSuspendLambdaWithDefaults")
fun ViewModel.launchWithDefaults(onError: (Throwable) -> Unit, block: (Any?, Any?) -> Any?): Job =
    launchWithDefaults(onError, block as suspend (CoroutineScope) -> Any?)
