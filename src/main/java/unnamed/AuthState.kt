package unnamed

/**
 * Состояние аутентификации.
 */
sealed class AuthState {
    /** Неавторизован. */
    data object Unauthorized : AuthState()

    /** Авторизован, с указанным пунктом назначения. */
    data class Authorized(var authDestination: AuthDestination) : AuthState()
}
