/*
 * Abstract callback whose subclasses implement accept for an untyped, nullable input.
 */
package unnamed

abstract class ResultCallback2<I> {
    abstract fun accept(input: Any?)
}
