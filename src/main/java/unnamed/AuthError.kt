package unnamed

/** Why the operator refused the registration's phone check ([LoginUseCase2.checkPhone]). */
enum class AuthError {
    /** The number is refused (not a number the operator takes). */
    InvalidCredentialsError,

    /** The check was refused for the session. */
    UnauthorizedError,
}
