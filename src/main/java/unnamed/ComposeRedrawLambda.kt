/*
 * Calls ButtonSurface.render again with the captured arguments, for use as a recompose callback.
 */
package unnamed

class ComposeRedrawLambda(
    val modifier: androidx.compose.ui.Modifier,
    val style: ButtonColors,
    val backgroundColor: Long,
    val contentColor: Long,
    val alpha: Float,
    val content: ComposableLambda2,
    val changed: Int,
    val defaults: Int,
) : (ComposerScope, Int) -> Unit {
    override operator fun invoke(composer: ComposerScope, flags: Int) {
        // Forces bit 0 on in the captured changed mask before it passes through
        // ChangedFlags.update.
        val updatedChanged = ChangedFlags.update(changed or 1)
        ButtonSurface.render(modifier, style, backgroundColor, contentColor, alpha, content, composer, updatedChanged, defaults)
    }
}
