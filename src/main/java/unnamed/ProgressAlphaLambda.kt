/*
 * Returns alpha 1 once the derived fraction reaches maxOffset, otherwise 0.3; for example, 50 of
 * 100 gives 0.3.
 */
package unnamed

class ProgressAlphaLambda(val state: AnimatedValueState2) : () -> Float {
    override fun invoke(): Float {
        val progress: Float = state.getDerivedFraction() / state.maxOffset.current()
        return if (progress >= 1f) 1f else 0.3f
    }
}
