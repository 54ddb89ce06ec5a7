package unnamed

/**
 * Supplies the default flag state, starting as false.
 */
object ContextFlagDefaults : () -> Any?{
    override operator fun invoke() = MutableStateFactory.create(false)
}
