package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * What the help screen's view model works with besides its policy: the session whose sign-in
 * state decides the upload entry, and the dispatcher its options are collected on.
 */
class HelpDependencies(val session: ContentState) {
    val dispatchers = HelpDispatchers

    object HelpDispatchers {
        fun background(): CoroutineDispatcher = Dispatchers.Default
    }
}
