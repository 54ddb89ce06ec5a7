/*
 * On each call it reads the animated float's current value and passes it to the scope's
 * updateFloat.
 */
package unnamed

class FloatValueSetter(animatedValue: AnimationStates.AnimatedFloat)
        : Function1<DensityScope, Unit> {
    val animatedValue: ValueState<Float> = animatedValue

    override fun invoke(scope: DensityScope) {
        scope.updateFloat(animatedValue.value)
    }
}
