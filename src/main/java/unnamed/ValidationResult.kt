package unnamed

/** The outcome of checking what the user typed, as a screen shows it. */
sealed class ValidationResult {
    /** Nothing has been checked yet. */
    data object Idle : ValidationResult()

    /** Nothing to show. */
    data object None : ValidationResult()

    /** Valid: the screen may go on. */
    data object NavigationSuccess : ValidationResult()

    /** Invalid; [error] says why, null when no reason is shown. */
    data class Invalid(val error: ValidationError?) : ValidationResult()

    /** Valid on the device, refused by the server. */
    data class Failure(val error: ValidationError) : ValidationResult()

    // The names the sign-in and registration forms use for the same outcomes.
    typealias Valid = NavigationSuccess
    typealias Success = NavigationSuccess
    typealias InputErrorState = Invalid
    typealias Error = Invalid
    typealias Empty = Idle
    typealias NotValidated = Idle
    typealias Skipped = None
}
