/*
 * Builds a new ScrollEffectState from its four stored values on every create call, and compares as
 * a value over those same four.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.FlingBehavior

class ScrollStateFactory(
    val context: Context,
    val density: Density,
    val maxValue: Long,
    val flingBehavior: FlingBehavior,
) : StateFactory<ScrollEffectState> {
    override fun create(): ScrollEffectState = ScrollEffectState(
        context,
        density,
        maxValue,
        flingBehavior,
    )

    /**
     * Requires the exact same runtime class, then compares all four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScrollStateFactory

        if (context != other.context) return false
        if (density != other.density) return false
        if (maxValue != other.maxValue) return false
        if (flingBehavior != other.flingBehavior) return false

        return true
    }

    /**
     * Folds in the fields that equals compares, multiplying by 31 at each step; for example, field
     * hashes 1, 2, 3 and 4 give 31810.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + maxValue.hashCode()
        result = 31 * result + flingBehavior.hashCode()
        return result
    }
}
