package unnamed

/**
 * Always returns false. It is the default for LazyFlagHolder.flag.
 */
internal object FalseSupplier : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
