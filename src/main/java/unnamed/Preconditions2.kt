package unnamed

/** Failed checks of the code's own state. */
object Preconditions2 {
    /** Throws an [IllegalStateException] with [message]. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
