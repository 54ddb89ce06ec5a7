package unnamed

/**
 * Gives callers access to the store and to the tracker dispatcher.
 */
interface AppComponent {
    fun getStore(): MainDispatcherBase

    val tracker: Dispatcher
}
