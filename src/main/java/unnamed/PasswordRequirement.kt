package unnamed

/** One condition a new password must meet; the registration and reset screens show one row each. */
enum class PasswordRequirement {
    LENGTH,
    SPECIAL,
    NUMBER,
    UPPER,
    LOWER,

    /** At least one digit or special character. */
    NUMBER_OR_SPECIAL,
}

/** The name the registration forms use for [PasswordRequirement]. */
typealias PasswordRuleType = PasswordRequirement
