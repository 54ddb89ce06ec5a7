/*
 * Ignores size, direction and density, and always returns a FailureState wrapping the source
 * PathNode.
 */
package unnamed

internal class ProviderImpl internal constructor(private val source: PathNode) : ShapeProvider {
    override fun provide(
        size: Long,
        layoutDirection: LayoutDirection2,
        density: Density2
    ): ResultState = ResultState.FailureState(source)
}
