/*
 * A single shared factory that returns a new FloatAnimationState on every call.
 */
package unnamed

internal object FactoryLambda : (() -> FloatAnimationState) {
    override fun invoke() = FloatAnimationState()
}
