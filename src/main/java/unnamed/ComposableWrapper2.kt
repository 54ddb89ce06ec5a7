/*
 * When invoked with a composer, calls ItemComposables.Item again with the captured item settings
 * and modifier. The incoming flags are ignored, and changed with bit 0 set goes through
 * ChangedFlags.update.
 */
package unnamed

class ComposableWrapper2(
    private val item: PackedValueProvider,
    private val enabled: Boolean,
    private val colors: ResolvedTextDirection,
    private val checked: Boolean,
    private val duration: Long,
    private val elevation: Float,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updated = ChangedFlags.update(changed or 1)
        ItemComposables.Item(item, enabled, colors, checked, duration, elevation, modifier, composer, updated)
    }
}
