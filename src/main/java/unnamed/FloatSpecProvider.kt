package unnamed

/**
 * FloatSpecProvider
 *
 * Returns the same Float animation spec for every index, using 0.01f as the visibility threshold.
 */
class FloatSpecProvider(
    start: Float,
    end: Float,
) : IndexedProvider {
    val spec =
        FloatSpecImpl(
            start = start,
            end = end,
            visible = 0.01f,
        )

    /**
     * One spec instance is shared by every index, so all items animate identically.
     */
    override fun get(index: Int): FloatAnimationSpec = spec
}
