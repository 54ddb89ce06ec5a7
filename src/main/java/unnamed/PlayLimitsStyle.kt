/*
 * A style with no fields whose two heights are constants, so every instance prints, hashes and
 * compares the same.
 */
package unnamed

// Input field height is fixed at 72 dp, remaining field height at 56 dp.
class PlayLimitsStyle {

    override fun toString(): String {
        return "PlayLimitsStyle(" + "playLimitsInputFieldHeight=" +
                Dp.dpToString(72.0f) + ", " + "remainingFieldHeight=" +
                Dp.dpToString(56.0f) + ")";
    }

    /**
     * Gives 31 times the hash of 72f plus the hash of 56f, a value shared by all instances.
     */
    override fun hashCode(): Int {
        return (72.0f).hashCode().times(31)
            .plus(
                (56.0f).hashCode(),
            );
    }

    /**
     * Any two PlayLimitsStyle objects are equal, because only identical constants are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        }
        return other is PlayLimitsStyle && Dp.areEqual(
            72.0f,
            72.0f,
        ) && Dp.areEqual(
            56.0f,
            56.0f,
        );
    }
}
