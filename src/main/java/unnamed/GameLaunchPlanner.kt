package unnamed

/**
 * Plans what action to perform when a game is selected, based on auth/session.
 */
class GameLaunchPlanner(
    private val uiConfig: UiConfig,
    private val config: ScreenHolder
) {
    /**
     * Вычисляет действие, связанное с запуском игры, в зависимости от статуса авторизации.
     *
     * @param gameId идентификатор игры
     * @return [Action]
     */
    fun resolveAction(gameId: Long): Action = when {
        // Signed-in players are sent to details first, ahead of the brand's signed-out check.
        config.state.isActive -> Action.GameDetails(gameId)
        // Without a sign-in, the game opens directly only where the brand lets it.
        uiConfig.opensGamesSignedOut() -> Action.OpenGame(gameId)
        else -> Action.Login(uiConfig.shouldOpenLoginSelection(), gameId)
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
