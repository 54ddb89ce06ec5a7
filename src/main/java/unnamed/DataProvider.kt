package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Takes the player's auth state changes and holds the latest for its readers. */
interface DataProvider<T> {
    fun onAuthStateChanged(state: T)

    fun getData(): StateFlow<T>
}
