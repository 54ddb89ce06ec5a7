package unnamed

/**
 * The provider that provides constant color.
 *
 */
internal class ConstantColorProvider(colorValue: Long) : ColorProvider2 {
    /**
     * The provider that returns constant color
     */
    override val color: Long = colorValue
}
