/*
 * Submits the phone number for registrationId with the given timeout and attempt, applies the
 * returned data, and then revalidates the form.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SubmitRegistrationHandler(private val viewModel: DynamicRegistrationViewModel, private val timeout: Long, private val attempt: Long?) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val result = viewModel.repository.submitPhoneNumber(viewModel.registrationId, timeout, attempt)

            viewModel.updateStateWithData(result, 0)
            viewModel.formState.setValue(viewModel.validateFields(false))
        } finally {
            viewModel.isSubmitting = false
        }
    }
}
