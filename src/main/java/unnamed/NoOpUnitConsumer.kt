/*
 * A single shared callback that accepts any value, including null, and does nothing.
 */
package unnamed

object NoOpUnitConsumer : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
