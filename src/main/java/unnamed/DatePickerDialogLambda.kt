/*
 * Function object that calls SecureDialogKt.showDatePicker again with the captured date picker
 * arguments and the composer it receives, ignoring its own integer argument.
 */
package unnamed

import androidx.compose.ui.Modifier
import java.util.Locale

class DatePickerDialogLambda(
    private val modifier: Modifier,
    private val initialSelection: Long?,
    private val onDateSelected: (Long?) -> Unit,
    private val colors: ColorPalette,
    private val titleContent: SlotContent,
    private val headerContent: SlotContent,
    private val formatter: DateTextFormatter,
    private val shapes: DatePickerShapes,
    private val locale: Locale,
    private val config: DatePickerConfig,
    private val changed: Int,
    private val changedBits: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, p1: Int) {
        // changed is ORed with 1 before spreading, so its lowest bit is always set in the flags
        // passed on; changedBits is spread as is.
        SecureDialogKt.showDatePicker(
            modifier,
            initialSelection,
            onDateSelected,
            colors,
            titleContent,
            headerContent,
            formatter,
            shapes,
            locale,
            config,
            composer,
            ChangedFlagsCalculator.spreadBits(changed or 1),
            ChangedFlagsCalculator.spreadBits(changedBits),
        )
    }
}
