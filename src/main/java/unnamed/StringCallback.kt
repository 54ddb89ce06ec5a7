package unnamed

/**
 * Receives a label string for an event tied to its source channel.
 */
interface StringCallback {

    val source: EventChannel<*>
    fun setLabel(name: String)
}
