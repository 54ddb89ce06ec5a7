package unnamed

/**
 * Save step of the default converter: returns the value unchanged.
 */
object SecondArgLambda : (Any?, Any?) -> Any? {
    /**
     * The first argument is ignored; the second is what gets saved.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = p2
}
