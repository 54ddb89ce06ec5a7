package unnamed

/**
 * Passed to getOrElse so an absent boolean key reads as false.
 */
object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
