package unnamed

/** Whether the app can reach its backend now, and the stream of changes. */
interface EventContainer {
    fun checkConnection(): Boolean

    fun events(): DataFlow<State>

    /** What the network callback reports. */
    interface Event

    enum class State : Event {
        Connected,
        Disconnected,
    }
}
