/*
 * Function that returns true only while the held float exceeds zero.
 */
package unnamed

class PositiveFloatLambda(state: FloatStateHolder.ValueState) : Function0<Boolean> {
    val valueHolder: ValueHolder<Float> = state

    override fun invoke(): Boolean = valueHolder.value > 0f
}
