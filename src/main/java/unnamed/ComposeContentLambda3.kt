/*
 * Stores every argument of one month grid call so Compose can run it again: invoke forwards them
 * with the supplied composer to ColumnLayout.DatePickerMonth. The changed flags passed on come
 * from a fixed constant, not from the invoke arguments.
 */
package unnamed

class ComposeContentLambda3(
    val month: MonthInfo,
    val onDateSelected: (Long) -> Unit,
    val todayMillis: Long,
    val selectedDateMillis: Long?,
    val formatter: DateTextFormatter,
    val selectionRules: DateSelectionRules,
    val colors: PickerColorSet,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ColumnLayout.DatePickerMonth(
            month, onDateSelected, todayMillis, selectedDateMillis, formatter, selectionRules, colors, composer,
            ObjectHasher.updateChangedFlags(221185)
        )
    }
}
