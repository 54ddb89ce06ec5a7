package unnamed

import java.math.BigDecimal

/** Why a value was refused. */
sealed interface ValidationError {
    data object InvalidIban : ValidationError

    /** The amount is under [limit]. */
    data class BelowMinimum(val limit: BigDecimal) : ValidationError

    /** The amount is over [limit]. */
    data class AboveMaximum(val limit: BigDecimal) : ValidationError

    /** Nothing was entered. */
    data object Empty : ValidationError

    /** A value must be entered. */
    data object Required : ValidationError

    /** The value is not of the expected form (an e-mail address, a phone number). */
    data object InvalidFormat : ValidationError

    data object TooShort : ValidationError

    data object TooLong : ValidationError
    /** The player is younger than the brand allows (the birth date). */
    data object TooYoung : ValidationError

    /** The code is not of the form the server sends. */
    data object InvalidCode : ValidationError

    /** A limit of zero where one is required (AmountStatusMapper). */
    data object Blocked : ValidationError

    /** A limit over its period's maximum, or over the next longer period's. */
    data object Over : ValidationError

    /** A limit the next longer period's undercuts (a week's under its day's). */
    data object Under : ValidationError

    /** A limit that does not fit the next longer period otherwise. */
    data object Other : ValidationError

    /** The check itself failed; the screen shows a general message. */
    data object Generic : ValidationError

    /** The field does not match the one it repeats (the confirmation of an e-mail or password). */
    data object NotMatching : ValidationError

    /** The password misses a rule; [rules] gives each checked requirement's status. */
    data class PasswordRules(val rules: Map<PasswordRequirement, RuleStatus>) : ValidationError

    /** A rule's status; PasswordRuleStyler styles a row by its order (not yet checked, met, missed). */
    enum class RuleStatus { UNCHECKED, SUCCESS, FAILURE }

    /** The server found the entered code (a personal code) not valid. */
    data object Invalid : ValidationError

    /** The phone sign-in's number is not valid for the server or already in use. */
    data object PhoneInvalid : ValidationError

    /** The server refused the phone sign-in's number. */
    data object PhoneRejected : ValidationError

    /** The name the forms use for [Empty]. */
    typealias EmptyField = Empty

    // The names PasswordRuleValidator and ValidationErrorHandler use.
    typealias Errors = PasswordRules
    typealias Status = RuleStatus
    typealias ServiceFailure = Generic
    // The names the change-email screen uses: a repeat that differs, an address of the wrong form.
    typealias ConfirmEmailMismatch = NotMatching
    typealias ConfirmEmailInvalid = InvalidFormat
    typealias EmailInvalid = InvalidFormat
    // The name the pattern check (EqualityMatcher) uses: the value is not of the expected form.
    typealias Mismatch = InvalidFormat
    // The name the job form uses for a postal code of the wrong form.
    typealias InvalidPostalCode = InvalidFormat
    // The name BooleanStringConverter uses: a box that must be ticked is not.
    typealias InvalidBoolean = Required
    // The names the registration's personal-code lookup uses (SelectionHandler, RegisterPersonalInfoViewModel):
    // a code the operator refuses as of the wrong form, one it finds not valid, a lookup that failed.
    typealias LoginDenied = InvalidFormat
    typealias LoginFailed = Invalid
    typealias SsnLookupFailed = Generic
}
