/*
 * Checks the event's value through the repository's status checker and maps the outcome to a
 * ValidationResult. A valid success leads to navigation; every other outcome gives an input error.
 */
package unnamed

class LoginStatusLambda(
    @JvmField val repository: AuthRepository,
    @JvmField val event: AddressEvent
) {
    suspend operator fun invoke(): Any? {
        // Throws ClassCastException if event is not an AddressUpdate.
        val result: LoginResult = this.repository.statusChecker.check((this.event as AddressUpdate).value)
        if (result is LoginError) {
            val errorType: LoginErrorType = result.type
            // Branches on ordinal position: the first error type maps to Generic, the second to
            // Rejected, and any later type throws.
            return when (errorType.ordinal) {
                0 -> ValidationResult.InputErrorState(ValidationError.Generic)
                1 -> ValidationResult.InputErrorState(ValidationError.Rejected)
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (result is LoginSuccess) {
            // A success whose value is not valid is treated the same as a rejection.
            return if (result.value.isValid) {
                ValidationResult.NavigationSuccess
            } else {
                ValidationResult.InputErrorState(ValidationError.Rejected)
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
