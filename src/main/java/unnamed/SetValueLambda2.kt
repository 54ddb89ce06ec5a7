/*
 * Switches the picker mode. If a value is selected, the start of its resolved range is displayed
 * first. Then modeState takes the new mode.
 */
package unnamed

class SetValueLambda2(private val viewModel: DayRange) : (Any?) -> Unit {
    override fun invoke(pickerMode: Any?) {
        val pickerModeTabInt: Int = (pickerMode as PickerMode).value
        val previousDays: Long? = viewModel.selectedValue()?.toLong()
        if (previousDays != null) {
            val newDays = viewModel.model.resolve(previousDays).start
            viewModel.updateDisplayed(newDays)
        }
        viewModel.modeState.value = PickerMode(pickerModeTabInt)
    }
}
