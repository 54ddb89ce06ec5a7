package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/** An [EventChannel] over a buffered coroutine channel: sends never wait while there is room. */
class BufferedEventChannel<T>(private val channel: Channel<T> = Channel(Channel.BUFFERED)) : EventChannel<T> {

    override val isClosedForSend: Boolean get() = channel.isClosedForSend

    override fun invokeOnClose(handler: CloseListener) = channel.invokeOnClose(handler)

    override fun close(cause: Throwable?): Boolean = channel.close(cause)

    override suspend fun send(element: T) = channel.send(element)

    override fun trySend(element: T): Any? = channel.trySend(element)

    /** Each event goes to one collector only, as it is received. */
    override suspend fun collect(collector: FlowCollector<T>) = channel.receiveAsFlow().collect(collector)
}
