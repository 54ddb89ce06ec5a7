package unnamed

interface StateFlowFactory {
    /**
     * The live-socket stream of [event]'s messages; callers of the same event share one stream.
     */
    fun <T : Any> createSharedFlow(event: ClientEvent<T>): DataFlow<T>
    fun reset()
}
