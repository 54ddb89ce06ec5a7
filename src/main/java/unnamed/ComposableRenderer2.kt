/*
 * Forwards the captured state, modifier, lambdas and content, together with the given composer, to
 * androidx.compose.animation.b.a. The incoming flags are ignored, and changed with its lowest bit
 * set goes through ChangedFlags.update.
 */
package unnamed

class ComposableRenderer2(
    private val state: RawState<Any>,
    private val modifier: androidx.compose.ui.Modifier,
    private val content: (ContentTransitionScope<Any>) -> ContentTransformSpec,
    private val transform: (Any) -> Any,
    private val composer: ContentLambda,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(currentComposer: Composer, flags: Int) {
        val updated = ChangedFlags.update(changed or 1)
        androidx.compose.animation.b.a(state, modifier, content, transform, composer, currentComposer, updated)
    }
}
