/*
 * Each call builds a new LazyListBuilder from the function currently held in state.
 */
package unnamed

class StateFactoryLambda(val state: MutableState2<*>) :
    Function0<LazyListBuilder> {
    override fun invoke(): LazyListBuilder {
        return LazyListBuilder(state.value as Function1<*, *>)
    }
}
