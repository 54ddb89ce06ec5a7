/*
 * Snaps the state to the value; if the value scale gives a non-NaN fraction, the offset first
 * moves there with velocity 0 and the animation resets.
 */
package unnamed

class ApplyValueAction(private val animatable: ef<Any?>, private val value: Any?) : () -> Unit {
    override fun invoke() {
        val state = this.animatable
        val offsetHolder = state.offsetHolder
        val valueScale = state.valueScale
        val targetValueByVelocity = valueScale.getFraction(value)
        // A NaN fraction skips the offset move and reset; snapTo still runs.
        if (!targetValueByVelocity.isNaN()) {
            offsetHolder.setPosition(targetValueByVelocity, 0f)
            state.resetAnimation(null)
        }
        state.snapTo(value)
    }
}
