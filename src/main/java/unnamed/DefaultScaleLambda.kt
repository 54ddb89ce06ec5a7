/*
 * Function object that returns the constant 1.0f each time it is invoked.
 */
package unnamed

object DefaultScaleLambda : Function0<Float> {
    override fun invoke(): Float {
        return 1.0f
    }
}
