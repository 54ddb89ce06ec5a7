package unnamed

/**
 * Submits the personal code carried by [request] through [owner] for the given scope.
 */
class SubmitCredentialsAction(
    private val owner: AuthRepository,
    private val request: RegistrationFieldValidator.ValidationEvent,
) {



    suspend operator fun invoke(scope: ActionScope) {
        // Only the ValidatePersonalCode event is supported; any other event throws
        // ClassCastException here before anything is submitted.
        val personalCode = request as RegistrationFieldValidator.ValidationEvent.ValidatePersonalCode

        owner.submitCredentials(
            personalCode.value,
            personalCode.field,
            scope
        )
    }
}
