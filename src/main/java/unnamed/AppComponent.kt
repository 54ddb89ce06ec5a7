package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Gives callers access to the main and to the default dispatcher.
 */
interface AppComponent {
    fun main(): MainCoroutineDispatcher

    val default: CoroutineDispatcher

    /** For disk and network work. */
    fun io(): CoroutineDispatcher

    /** For the local stores' reads and writes. */
    fun dispatcher(): CoroutineDispatcher
}
