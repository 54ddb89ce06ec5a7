/*
 * When invoked with a composer, calls PickerComposables.Content again with the captured picker
 * arguments. It ignores the incoming flags and instead passes the stored changed value, with its
 * lowest bit set, through ChangedFlags.update.
 */
package unnamed

class ComposableLambda3(
    private val selected: Long?,
    private val displayed: Long,
    private val mode: Int,
    private val onSelected: (Long) -> Unit,
    private val onDisplayedChange: (Long) -> Unit,
    private val model: PickerModel,
    private val range: IntRange,
    private val format: PickerFormat,
    private val rules: PickerRules,
    private val style: PickerStyle,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updated = ChangedFlags.update(changed or 1)
        PickerComposables.Content(selected, displayed, mode, onSelected, onDisplayedChange, model, range, format, rules, style, composer, updated)
    }
}
