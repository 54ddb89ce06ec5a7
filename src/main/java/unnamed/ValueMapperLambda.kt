/*
 * Adapts a two-argument callback to one argument. Each call passes an AnimatedValue's current
 * state value and its velocity, converted through the shared float converter.
 */
package unnamed

class ValueMapperLambda(val block: Function2<Any?, Any?, Unit>) :
    Function1<Any?, Any?> {
    init {
        // loads the shared float converter
        Easings.floatConverter
    }

    override fun invoke(el: Any?): Any? {
        val animated = el as AnimatedValue
        val value = animated.state.value
        val velocity = Easings.floatConverter.fromVector.invoke(animated.velocity)
        block.invoke(value, velocity)
        return Unit
    }
}
