/*
 * Forwards density and fontScale from a DensityProvider to Density2, reading them on every access.
 */
package unnamed

class DensityDelegate(
    private val delegate: DensityProvider,
) : Density2 {
    override val density: Float
        get() = delegate.density

    override val fontScale: Float
        get() = delegate.fontScale
}
