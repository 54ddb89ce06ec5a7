package unnamed

/**
 * Состояние аутентификации.
 */
sealed class AuthState {
    /** Неавторизован. */
    data object Unauthorized : AuthState()

    /** Авторизован, с указанным пунктом назначения. */
    data class Authorized(val authDestination: AuthDestination) : AuthState()
}
