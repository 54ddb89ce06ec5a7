package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class SpacingScale(
    val none:        Dp = 0.dp,
    val nano:        Dp = 2.dp,
    val micro:       Dp = 4.dp,
    val small:       Dp = 8.dp,
    val medium:      Dp = 12.dp,
    val large:       Dp = 16.dp,
    val extraLarge:  Dp = 24.dp,
    val extra2Large: Dp = 32.dp,
    val extra3Large: Dp = 40.dp,
    val extra4Large: Dp = 48.dp
) {
    /** The step below [small] under the name the screens use for it. */
    val extraSmall: Dp get() = micro

    /**
     * Every SpacingScale is equal to any other, whatever its values, so a changed scale is not
     * seen as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SpacingScale
    }

    /**
     * The hash uses all the values, so two scales that are equal can still have different hashes.
     */
    override fun hashCode(): Int {
        var result = none.hashCode()
        result = 31 * result + nano.hashCode()
        result = 31 * result + micro.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + extra2Large.hashCode()
        result = 31 * result + extra3Large.hashCode()
        result = 31 * result + extra4Large.hashCode()
        return result
    }

    /**
     * The text reads "Spacing" rather than the class name.
     */
    override fun toString(): String {
        return "Spacing(none=$none, nano=$nano, micro=$micro, small=$small, medium=$medium, large=$large, extraLarge=$extraLarge, extra2Large=$extra2Large, extra3Large=$extra3Large, extra4Large=$extra4Large)"
    }
}
