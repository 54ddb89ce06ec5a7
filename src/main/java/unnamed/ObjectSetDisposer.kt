/*
 * A no-argument callable that, on each call, walks the mutable set and passes every element to the
 * disposer.
 */
package unnamed

/**
 * Передаёт каждый объект набора в [disposer].
 */
internal class ObjectSetDisposer(
    private val disposer: ObjectsDisposer,
    private val objectSet: MutableObjectSet<Any>,
) : Function0<Unit> {
    override fun invoke() {
        with(objectSet) {
            forEach { value -> disposer.dispose(value) }
        }
    }
}
