package unnamed

/** One condition a new password must meet; the registration and reset screens show one row each. */
enum class PasswordRequirement {
    LENGTH,
    SPECIAL,
    NUMBER,
    UPPER,
    LOWER,
}
