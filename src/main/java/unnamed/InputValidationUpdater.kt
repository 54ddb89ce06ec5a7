/*
 * Applies a validation result, read from a shared Ref.ObjectRef holder, to one form field and then
 * republishes the form. The holder must be filled before invoke runs, and a null result counts as
 * no error. The field list is posted again, and then the result of validateFields(false) is posted
 * to formState.
 */
package unnamed

import kotlin.jvm.internal.Ref
import timber.log.Timber

class InputValidationUpdater(
    private val result: Ref.ObjectRef<ActionScope?>,
    private val field: FormState,
    private val viewModel: DynamicRegistrationViewModel,
    private val inputName: String,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(p1: Unit) {

        val inputs = viewModel.inputFields
        val validationResult = result.element
        val errorMessage = field.errorMessage

        Timber.i("DynamicRegistrationViewModel onInputChanged BE validation onsuccess $validationResult and error $errorMessage")

        // Only InputErrorState counts as an error; any other result, null included, clears the
        // flag and the message.
        field.hasError = validationResult is ActionScope.InputErrorState
        field.validationResult = validationResult
        if (field.hasError == true) {

            val failReason = (validationResult as ActionScope.InputErrorState).error.toString()

            Timber.i("DynamicRegistrationViewModel onInputChanged BE validation already failure $validationResult failreason $failReason")
            field.errorMessage = failReason
        } else {
            field.errorMessage = null
        }

        Timber.i("DynamicRegistrationViewModel onInputChanged BE validation onsuccess ${inputs.value?.size} inputName $inputName changedValue ${field.validationResult}")
        // Entries are matched by name, so only the one named inputName takes this field's new
        // state; a null list posts null.
        inputs.postValueOnMain(
            inputs.value?.map { if (it.value.name == inputName) fieldStateOf(field) else fieldStateOf(it.value) }
        )
        viewModel.formState.postValueOnMain(viewModel.validateFields(false))
    }

}
