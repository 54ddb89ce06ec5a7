package unnamed

interface EventChannel<T> {

    val isClosedForSend: Boolean

    fun invokeOnClose(handler: CloseListener)

    fun close(cause: Throwable?): Boolean

    suspend fun send(element: T)

    /**
     * Non-suspending send; the result reports the outcome.
     */
    fun trySend(element: T): Any?
}
