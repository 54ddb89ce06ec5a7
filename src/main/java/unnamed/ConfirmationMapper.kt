/*
 * Re-derives every form item's UI state in one pass over the list, picking one of three paths per
 * item. An item whose N-derived name matches another item is checked against that item's value. A
 * phone input is re-run through the resolver with errors hidden. Any other item is re-run with
 * errors shown, and the full list is passed along.
 */
package unnamed

import kotlin.text.StringsKt

class ConfirmationMapper(
    private val items: List<FormItemMapper.UiState>,
    private val resolver: RegistrationFieldValidator
) {

    fun toConfirmations(): List<FormItemMapper.UiState> {
        return items.map { item ->
            val confirmName = StringsKt.N(item.name, "confirm")
            // The name counts as a source only when N changed it, so an item never looks up a
            // counterpart under its own name.
            val sourceName = if (confirmName != item.name) confirmName else null

            val sourceItem = items.firstOrNull { it.name == sourceName }
            if (sourceItem != null) {
                RegistrationFieldValidator.validateField(item, sourceItem.value)
            } else if (item is FormItemMapper.UiState.PhoneInputUiState) {
                resolver.updateField(
                    field = item,
                    newValue = item.phoneNumber,
                    shouldShowError = false,
                    allFields = items,
                    validator = ConsumerFunction(1)
                )
            } else {
                resolver.updateField(
                    field = item,
                    newValue = item.value,
                    shouldShowError = true,
                    allFields = items,
                    validator = NoOpValidator()
                )
            }
        }
    }
}
