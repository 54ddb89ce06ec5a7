/*
 * Function object that renders model with callbacks and theme through ContentRenderer, ignoring
 * its Int argument and passing changed with its lowest bit set.
 */
package unnamed

class ComposableInvokeLambda(
    private val model: PackedValueProvider,
    private val callbacks: Alignment,
    private val theme: ComposableLambda2,
    private val changed: Int
) : (ComposeSession, Int) -> Unit {
    override fun invoke(composer: ComposeSession, ignored: Int) {
        ContentRenderer.render(model, callbacks, theme, composer, ChangedFlags.update(changed or 1))
    }
}
