/*
 * Fills the view model's per-field state for the editable City and AddressLine fields from fetched
 * profile data (inputs, validation, enabled flags, validators), reusing any entries already
 * present, then posts the enabled map.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel

class ChangeAddressLoader(private val viewModel: ChangeAddressViewModel) {
    suspend fun load() {
        val editableFields = viewModel.formStore.filterFields(
            listOf(RegistrationField.City, RegistrationField.AddressLine), false
        )
        val fetchProfileFields =
            viewModel.addressStore.fetchProfileFields() as Map<FieldKey, Pair<Any?, Boolean>?>

        // Keeps every fetched key, not only editable ones; a null pair records null.
        viewModel.previousValues = fetchProfileFields.entries.associateBy({ it.key }, { it.value?.first })

        // An existing holder is reused with its current value; only new fields start from the
        // fetched value.
        viewModel.inputFlows = editableFields.associateWith {
            viewModel.inputFlows[it] ?: PostableLiveData(fetchProfileFields[it]?.first)
        }
        viewModel.inputValues = viewModel.inputFlows

        viewModel.validationFlows = editableFields.associateWith {
            viewModel.validationFlows[it] ?: PostableLiveData()
        }
        viewModel.validationValues = viewModel.validationFlows

        // A field absent from the fetched map, or with a null pair, is disabled.
        viewModel.enabledFields =
            editableFields.associateWith { fetchProfileFields[it]?.second ?: false }

        viewModel.fieldValidators = editableFields.associateWith {
            viewModel.fieldValidators[it] ?: ChangeAddressViewModel.createFieldValidator(it)
        }

        viewModel.enabledFieldsState.postValueOnMain(viewModel.enabledFields)
    }
}
