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
     * Two SpacingScales are equal when all their values are equal, so a changed scale is
     * seen as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacingScale) return false
        return none == other.none &&
            nano == other.nano &&
            micro == other.micro &&
            small == other.small &&
            medium == other.medium &&
            large == other.large &&
            extraLarge == other.extraLarge &&
            extra2Large == other.extra2Large &&
            extra3Large == other.extra3Large &&
            extra4Large == other.extra4Large
    }

    /**
     * The hash uses all the values, so two scales that are equal have the same hash.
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
