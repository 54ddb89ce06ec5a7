/*
 * Per-frame callback that advances the animation in holder and reports how far value moved. The
 * first frame's time is stored as the last one; play time is the spec's full duration when step is
 * 0, else elapsed nanos divided by step and rounded. Value and velocity then come from the spec at
 * that play time toward zeroVector, and old minus new value goes to onValueChange.
 */
package unnamed

import kotlin.math.roundToLong

class RoundedDeltaLambda(
    val holder: LimitsProvider,
    val step: Float,
    val onValueChange: (Float) -> Unit
) : (Number) -> Unit {

    override fun invoke(frameTime: Number) {
        val frameTimeNanos = frameTime.toLong()
        val holder = this.holder
        if (holder.lastFrameNanos == Long.MIN_VALUE) {
            holder.lastFrameNanos = frameTimeNanos
        }
        val start = ZoneOffset(holder.value)
        val playTime = if (step == 0F) {
            holder.spec.durationNanos(ZoneOffset(holder.value), LimitsProvider.zeroVector, holder.velocity)
        } else {
            // Example: 16,000,000 ns elapsed with step 2 gives 8,000,000.
            val scaled = ((frameTimeNanos - holder.lastFrameNanos) / step).toDouble()
            if (scaled.isNaN()) {
                throwIllegal("Cannot round NaN value.")
                return
            }
            scaled.roundToLong()
        }
        val spec = holder.spec
        val target = LimitsProvider.zeroVector
        val newValue = spec.valueFromNanos(playTime, start, target, holder.velocity).value
        holder.velocity = holder.spec.velocityFromNanos(playTime, start, target, holder.velocity)
        holder.lastFrameNanos = frameTimeNanos
        val delta = holder.value - newValue
        holder.value = newValue
        onValueChange(delta)
    }
}
