/*
 * Pairs an optional label with an optional Boolean-returning action.
 */
package unnamed

data class KeyedElement<T : Function<Boolean>>(
    val label: String?,
    val action: T?
) {
    override fun toString(): String = "AccessibilityAction(label=$label, action=$action)"
}
