/*
 * Factory function that builds a new ShapeSet from zero on every call.
 */
package unnamed

object DefaultFactoryLambda : Function0<ShapeSet> {
    override operator fun invoke(): ShapeSet = ShapeSet(0)
}
