package unnamed

import androidx.compose.ui.Modifier

// Re-invokes the content with the same arguments on recomposition.
class LayoutContentLambda(
    val state: ViewStateHost,
    val modifier: Modifier,
    val color: Long,
    changed: Int,
) : (ComposerHandle, Int) -> Unit {
    /**
     * The flags passed on are always ChangedFlags.update(1), whatever i is.
     */
    override fun invoke(composer: ComposerHandle, i: Int) {
        val flags = ChangedFlags.update(1)
        WithdrawalScreensKt.Content(state, modifier, color, composer, flags)
    }
}
