package unnamed

/**
 * Receives a message string for an event tied to its source channel.
 */
interface StringCallback {

    val source: EventChannel<*>
    fun send(message: String)
}
