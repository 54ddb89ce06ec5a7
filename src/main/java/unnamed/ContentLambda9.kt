/*
 * Re-runs ClickableContent.render with the captured arguments and the given composer. The changed
 * flags are refreshed from changed with bit 1 set, and defaults passes through unchanged.
 */
package unnamed

class ContentLambda9(
    val onClick: () -> Unit,
    val modifier: androidx.compose.ui.Modifier,
    val enabled: Boolean,
    val style: StyleSpec,
    val colors: ColorSpec,
    val spacing: SpacingSpec,
    val content: ContentSpec,
    val changed: Int,
    val defaults: Int
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(p1: ComposeContext, p2: Int) {
        val updatedChanged = ChangedFlags.update(changed or 1)

        ClickableContent.render(onClick, modifier, enabled, style, colors, spacing, content, p1, updatedChanged, defaults)
    }
}
