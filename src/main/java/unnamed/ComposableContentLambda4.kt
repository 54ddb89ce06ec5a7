package unnamed

class ComposableContentLambda4(
    private val state: SwitchContentState,
    private val modifier: androidx.compose.ui.Modifier,
    private val colors: SwitchColorScheme,
    private val offsetX: Long,
    private val offsetY: Long,
    private val extent: Long,
    private val fraction: Float,
    private val changed: Int,
) : (ComposerHandle, Int) -> Unit {

    override operator fun invoke(composer: ComposerHandle, flags: Int) {
        // Re-invokes the content with the captured arguments and the changed bit forced on
        SwitchComposables.render(state, modifier, colors, offsetX, offsetY, extent, fraction, composer, RecomposeFlags.update(changed or 1))
    }
}
