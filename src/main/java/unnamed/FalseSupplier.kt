package unnamed

/**
 * Passed to getOrElse so an absent boolean key reads as false. It is also the default for
 * LazyFlagHolder.flag.
 */
object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
