/*
 * Measures with the scope's size and layout direction, pairs the result with the SizeSpec in a
 * SizedLayoutResult, and returns the commands the scope builds from it.
 */
package unnamed

class SizedLayoutLambda(private val measurer: ContentColors, private val style: SizeSpec) : Function1<DensityScopeDelegate, Any> {
    override operator fun invoke(scope: DensityScopeDelegate): Any {
        val size = scope.densityProvider.size
        val layoutDirection = scope.densityProvider.layoutDirection
        val measured = measurer.measure(size, layoutDirection, scope)
        val sizedResult = SizedLayoutResult(measured, style)
        return scope.createCommands(SheetActionLambda(sizedResult))
    }
}
