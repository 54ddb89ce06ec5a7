/*
 * Runs the initializer once, on the first resolve, through Kotlin lazy; the locals are ignored.
 */
package unnamed

class LazyProvider<T>(
    initializer: () -> T
) : ComputedValueSource<T> {
    private val lazyValue = lazy(initializer)

    override fun resolve(locals: LocalValueMap): T {
        return lazyValue.value
    }
}
