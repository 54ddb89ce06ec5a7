/*
 * A no-argument callback that passes the inverse of the captured value to onToggle, so true gives
 * false. The value is fixed at construction, so every call sends the same result.
 */
package unnamed

class NegatedBooleanCallback(
    private val onToggle: (Boolean) -> Unit,
    private val currentValue: Boolean
) : () -> Unit {

    override fun invoke() {
        val newValue = !currentValue
        onToggle(newValue)
    }
}
