package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the player's address fields into the change-address form: each field's value, whether the
 * player may change it and its validator; the loaded values are what a change is compared with.
 */
class LoadAddressFieldsBlock(
    private val viewModel: ChangeAddressViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        vm.uiState.postValue(ChangeAddressViewModel.UiState.Loading)
        val fields = vm.addressStore.fetchProfileFields().filterKeys { it in ADDRESS_FIELDS }
        val inputs = fields.mapValues { (_, field) -> PostableLiveData<Any?>(field?.first) }
        val validations = fields.mapValues { PostableLiveData<ValidationResult>() }
        vm.inputFlows = inputs
        vm.inputValues = inputs
        vm.validationFlows = validations
        vm.validationValues = validations
        vm.enabledFields = fields.mapValues { (_, field) -> field?.second == true }
        vm.fieldValidators = fields.keys.associateWith { ChangeAddressViewModel.createFieldValidator(it) }
        vm.previousValues = LinkedHashMap(inputs.mapValues { it.value.value })
        vm.enabledFieldsState.postValue(vm.enabledFields)
        vm.uiState.postValue(ChangeAddressViewModel.UiState.Ready)
    }

    private companion object {
        val ADDRESS_FIELDS = listOf(FieldKey.AddressLine, FieldKey.City, FieldKey.ZipCode)
    }
}
