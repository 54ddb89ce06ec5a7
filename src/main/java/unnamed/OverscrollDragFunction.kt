/*
 * A float-to-float function reference bound to an AnimatedValueState2 receiver that applies a drag
 * delta. It moves the settle offset, clamped at zero, recomputes the drag offset from the derived
 * fraction, and returns how much of the delta it used. When the state is expanded nothing changes
 * and 0 is returned.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class OverscrollDragFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Float) -> Float {
    override fun invoke(delta: Float): Float {
        val state = receiver as AnimatedValueState2
        val settleOffset = state.settleOffset
        val maxOffset = state.maxOffset
        val expanded = state.isExpanded()
        var result = 0.0F
        if (!expanded) {
            var newOffset = settleOffset.floatValue + delta
            if (newOffset < 0.0F) {
                newOffset = 0.0F
            }

            // Consumed differs from delta only when the clamp applies: an offset of 5 with a delta
            // of -8 lands at 0 and reports -5.
            val consumed = newOffset - settleOffset.floatValue
            state.settleOffset.floatValue = newOffset
            val dragOffset: Float
            if (state.getDerivedFraction() <= maxOffset.floatValue) {
                dragOffset = state.getDerivedFraction()
            } else {
                // Damped stretch once the fraction passes the maximum offset, capped at twice the maximum
                var overshoot = 0.0F
                val ratio = Math.abs(state.getDerivedFraction() / maxOffset.floatValue) - 1.0F
                if (!(ratio < 0.0F)) {
                    overshoot = ratio
                }
                if (overshoot > 2.0F) {
                    overshoot = 2.0F
                }

                // For a fraction of twice the maximum, ratio is 1, damped is 1 - 0.25 = 0.75, and
                // the drag offset becomes 1.75 × maximum.
                val damped = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4.0F
                dragOffset = maxOffset.floatValue * damped + maxOffset.floatValue
            }

            state.dragOffset.floatValue = dragOffset
            result = consumed
        }

        return result
    }
}
