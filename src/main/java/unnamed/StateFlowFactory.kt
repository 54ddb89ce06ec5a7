package unnamed

interface StateFlowFactory {
    /**
     * A null event is accepted; its meaning is left to the implementation.
     */
    fun <T> create(clientEvent: ClientEvent<T>?): DataFlow<T>
    fun clear()
}
