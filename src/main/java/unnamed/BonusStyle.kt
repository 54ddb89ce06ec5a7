/*
 * Holds the look of a bonus card: six colors and shapes passed in, three fixed dimensions, and
 * alias getters that expose them under shorter names. Equality, hashing and toString cover the
 * nine backing values, the fixed dimensions included, while the aliases add nothing to them.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class BonusStyle @JvmOverloads constructor(
    val borderColor: Color,
    val cardShape: Shape,
    val progressBarForegroundColor: Color,
    val progressBarBackgroundColor: Color,
    val progressBarShape: Shape,
    val emptyStateTextColor: Color = Color.Unspecified
) {
    /**
     * These three are the same for every instance and are not constructor arguments, so two styles
     * can differ only through the six values passed in.
     */
    val noActiveBonusHeight: Dp = 144.0.dp
    val borderWidth: Dp = 1.0.dp
    val progressBarHeight: Dp = 8.0.dp

    // The names the bonus screens read these values under.
    val shape: Shape get() = cardShape
    val progressColor: Color get() = progressBarForegroundColor
    val progressTrackColor: Color get() = progressBarBackgroundColor
    val progressShape: Shape get() = progressBarShape
    val progressHeight: Dp get() = progressBarHeight
    val emptyMessageHeight: Dp get() = noActiveBonusHeight
    val emptyMessageTextColor: Color get() = emptyStateTextColor

    /**
     * Compares by value across all nine backing properties rather than by identity, so two styles
     * built from equal arguments are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusStyle) return false
        return noActiveBonusHeight == other.noActiveBonusHeight &&
            borderWidth == other.borderWidth &&
            borderColor == other.borderColor &&
            cardShape == other.cardShape &&
            progressBarHeight == other.progressBarHeight &&
            progressBarForegroundColor == other.progressBarForegroundColor &&
            progressBarBackgroundColor == other.progressBarBackgroundColor &&
            progressBarShape == other.progressBarShape &&
            emptyStateTextColor == other.emptyStateTextColor
    }

    override fun hashCode(): Int {
        // Folds the same nine values in the same order as equals, multiplying by 31 at each step,
        // so styles that are equal also hash alike.
        var result = noActiveBonusHeight.hashCode()
        result = result * 31 + borderWidth.hashCode()
        result = result * 31 + borderColor.hashCode()
        result = result * 31 + cardShape.hashCode()
        result = result * 31 + progressBarHeight.hashCode()
        result = result * 31 + progressBarForegroundColor.hashCode()
        result = result * 31 + progressBarBackgroundColor.hashCode()
        result = result * 31 + progressBarShape.hashCode()
        result = result * 31 + emptyStateTextColor.hashCode()
        return result
    }

    /**
     * Dimensions and colors print through their own toString, as values rather than raw Float or
     * Long.
     */
    override fun toString(): String {
        return "BonusStyle(noActiveBonusHeight=" + noActiveBonusHeight +
            ", borderWidth=" + borderWidth +
            ", borderColor=" + borderColor +
            ", cardShape=" + cardShape +
            ", progressBarHeight=" + progressBarHeight +
            ", progressBarForegroundColor=" + progressBarForegroundColor +
            ", progressBarBackgroundColor=" + progressBarBackgroundColor +
            ", progressBarShape=" + progressBarShape +
            ", emptyStateTextColor=" + emptyStateTextColor + ")"
    }
}
