package unnamed

/**
 * Plans what action to perform when a game is selected, based on auth/session.
 */
class GameLaunchPlanner(
    private val session: UiConfig,
    private val config: ScreenHolder
) {
    /**
     * Вычисляет действие, связанное с запуском игры, в зависимости от статуса авторизации.
     *
     * @param gameId идентификатор игры
     * @return [Action]
     */
    fun resolveAction(gameId: Long): Action = when {
        // Logged-in users are sent to details first, ahead of the availability check.
        session.isLoggedIn -> Action.GameDetails(gameId)
        // Without a login, the game opens directly only when the delegate reports it is available.
        config.delegate.isAvailable() -> Action.OpenGame(gameId)
        else -> Action.Login(session.shouldOpenLoginSelection(), gameId)
    }

    sealed interface Action {
        data class OpenGame(val gameId: Long) : Action
        data class GameDetails(val gameId: Long) : Action
        data class Login(
            val openLoginSelection: Boolean,
            val gameId: Long
        ) : Action
    }
}
