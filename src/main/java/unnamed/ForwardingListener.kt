/*
 * Passes each event result, unchanged, to the wrapped result listener.
 */
package unnamed

internal class ForwardingListener(
    private val delegate: ResultListener
) : EventListener
{
    override fun onEvent(result: EventResult)
    {
        delegate.onResult(result)
    }
}
