/*
 * Validates one code by running loadAddress in a child coroutine and storing the outcome in the
 * shared result holder. The numeric reply becomes either NavigationSuccess or an InputErrorState.
 * Afterwards the field's error message is cleared.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

class ValidateInputHandler(
    private val result: Ref.ObjectRef<ActionScope?>,
    private val field: FormState,
    private val viewModel: DynamicRegistrationViewModel,
    private val code: String,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {

        // The async block is awaited at once, so the steps run in order. Any Number is truncated,
        // so 2.0 maps to InvalidValue, and a reply that is not a Number throws ClassCastException.
        val resultCode =
            (with(p1.async(block = LoadAddressSuspendHandler(viewModel, code))) {
                await()
            } as Number).toInt()

        // 0 means valid, 2 means the value was rejected, anything else is a failed validation
        result.element = when (resultCode) {
            0 -> {
                ActionScope.NavigationSuccess
            }
            2 -> {
                ActionScope.InputErrorState(
                    ErrorMessage.InvalidValue
                )
            }
            else -> {
                ActionScope.InputErrorState(
                    ErrorMessage.ServiceFailure
                )
            }
        }


        val validationResult = result.element

        val errorMessage = field.errorMessage
        Timber.i("DynamicRegistrationViewModel onInputChanged BE result $resultCode validation result $validationResult and error $errorMessage")
        field.errorMessage = null
    }
}
