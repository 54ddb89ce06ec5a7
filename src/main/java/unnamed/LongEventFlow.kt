/*
 * Keeps two separate channels of nullable Longs: get and set use the event holder, seeded with
 * null, while sendState and reset use the state flow.
 */
package unnamed

class LongEventFlow : EventChannel {

    val state = MutableStateFlow<Long?>(null)

    val events = FlowFactory.create().apply { set(null) }

    override fun get(): Flow<Long?> = events.toFlow()

    override fun set(value: Long?) {
        events.set(value)
    }

    override fun sendState(): StateFlow<Long?> = state.asStateFlow()

    override fun reset(value: Long?) {
        state.updateState(null, value)
    }
}
