/*
 * Declares a stateless class whose only member overrides hashCode.
 */
package unnamed

class RowModifier {
    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
