package unnamed

/** A channel of events that is also observed: collecting it takes each event once. */
interface EventChannel<T> : kotlinx.coroutines.flow.Flow<T> {

    val isClosedForSend: Boolean

    fun invokeOnClose(handler: CloseListener)

    fun close(cause: Throwable?): Boolean

    suspend fun send(element: T)

    /**
     * Non-suspending send; the result reports the outcome.
     */
    fun trySend(element: T): Any?
}
