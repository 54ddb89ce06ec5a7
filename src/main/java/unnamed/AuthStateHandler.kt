/*
 * Passes an authentication state to the owner's auth listener and, for an authorized state, also
 * calls AuthViewModel.handleAuthorized with the owner, discarding any exception thrown along the
 * way.
 */
package unnamed

/**
 * Обрабатывает состояние аутентификации.
 */
class AuthStateHandler(private val owner: AuthViewModel) {
    /**
     * Обработать переданное [state]; ошибки игнорируются.
     */
    suspend fun handle(state: AuthState?) {
        with(owner) {
            runCatching {
                // Because runCatching is inline, this return leaves handle entirely when the state
                // is null.
                if (state == null) return
                when (state) {
                    AuthState.Unauthorized -> {
                        authListener.onUnauthorized()
                    }

                    is AuthState.Authorized -> {
                        authListener.onAuthorized()
                        AuthViewModel.handleAuthorized(owner)
                    }
                }
            }
        }
    }
}
