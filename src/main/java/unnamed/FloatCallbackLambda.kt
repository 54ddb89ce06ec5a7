/*
 * Adapts a plain float callback into a suspending two-argument function that ignores its
 * ContextHolder.
 */
package unnamed

class FloatCallbackLambda(
    val onValueChanged: Function1<Float, Unit>
) : suspend (ContextHolder, Float) -> Unit {
    override suspend fun invoke(
        scope: ContextHolder,
        value: Float
    ) {
        onValueChanged(value)
    }
}
