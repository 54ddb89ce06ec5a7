package unnamed

/**
 * Exposes a single value as a String through getValue.
 */
interface ValueHolder2 {
    fun getValue(): String
}
