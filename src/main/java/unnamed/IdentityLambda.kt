package unnamed

/**
 * Restore step of the default converter: returns the value unchanged.
 */
object IdentityLambda : (Any?) -> Any? {
    /**
     * Returns exactly the object it was given.
     */
    override fun invoke(p1: Any?): Any? = p1
}
