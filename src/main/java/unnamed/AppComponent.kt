package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Gives callers access to the store and to the tracker dispatcher.
 */
interface AppComponent {
    fun getStore(): MainCoroutineDispatcher

    val tracker: CoroutineDispatcher

    /** For disk and network work. */
    fun io(): CoroutineDispatcher

    /** For the local stores' reads and writes. */
    fun dispatcher(): CoroutineDispatcher
}
