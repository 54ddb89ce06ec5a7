/*
 * Wraps a SliderState as a no-argument function that calls notifyChanged.
 */
package unnamed

class SliderStateCallback(@JvmField val state: SliderState) : () -> Unit {
    override fun invoke() {
        state.notifyChanged()
    }
}
