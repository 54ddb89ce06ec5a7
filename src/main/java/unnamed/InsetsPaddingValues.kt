/*
 * Converts each side's inset from the provider with toDp in the density's scope to give padding
 * values. Instances count as equal when both their insets and their density are equal.
 */
package unnamed

/**
 * A [ButtonInteraction] computed from [insets] with [density].
 */
class InsetsPaddingValues(
    private val insets: InsetsProvider,
    private val density: Density2,
) : ButtonInteraction {
    override fun calculateTopPadding(): Float = with(density) { insets.getTop(density).toDp() }

    override fun calculateBottomPadding(): Float = with(density) { insets.getBottom(density).toDp() }

    /**
     * Left and right depend on layout direction, so they go through the direction-aware inset
     * getters.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirectionMode): Float =
        with(density) { insets.getLeft(density, layoutDirection).toDp() }

    override fun calculateRightPadding(layoutDirection: LayoutDirectionMode): Float =
        with(density) { insets.getRight(density, layoutDirection).toDp() }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsetsPaddingValues) {
            return false
        }

        return insets == other.insets && density == other.density
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances share a hash.
     */
    override fun hashCode(): Int = 31 * insets.hashCode() + density.hashCode()

    override fun toString() = "InsetsPaddingValues(insets=$insets, density=$density)"
}
