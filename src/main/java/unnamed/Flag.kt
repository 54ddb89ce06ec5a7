package unnamed

/** A flag that can be raised and read; written from its implementation, [BooleanFlag]. */
interface Flag {
    fun raise()

    fun get(): Boolean
}
