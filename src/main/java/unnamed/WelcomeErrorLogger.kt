package unnamed

import kotlin.coroutines.Continuation
import timber.log.Timber

/** The welcome screen's handler of a failed status flow: the failure is logged, the screen stays. */
class WelcomeErrorLogger(
    private val arity: Int,
    private val continuation: Continuation<*>?,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
