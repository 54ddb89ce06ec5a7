/*
 * Clears the view model's error, then submits its phone number with the verification and step
 * values and passes the result to updateStateWithData with 0. The finally block clears isLoading
 * even when the submission throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public class FetchHistoryLambda(
    private val viewModel: DynamicRegistrationViewModel,
    private val verification: Long,
    private val step: Long,
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.errorMessage = null
        try {
            val verificationResult = viewModel.repository.submitPhoneNumber(viewModel.phoneNumber,
                    verification, step)
            viewModel.updateStateWithData(verificationResult, 0)
        } finally {
            viewModel.isLoading = false
        }
    }
}
