/*
 * Handles a failed personal-code validation request by marking the event's field invalid with a
 * request-failed error.
 */
package unnamed

class LoadCoroutine(
    val viewModel: ViewModelImpl,
    val event: ViewModelContract.ViewModelEvent
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        // The cast throws ClassCastException for any other event type, so only use this with
        // ValidatePersonalCode events.
        val eventState = event as ViewModelContract.ViewModelEvent.ValidatePersonalCode
        viewModel.setFieldValidation(
            eventState.fieldName,
            eventState.value,
            ValidationResult.Invalid(ValidationError.RequestFailed)
        )
    }
}
