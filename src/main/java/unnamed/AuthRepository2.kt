package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * What GameLauncher launches through: the API that issues the game token, and [appConfig], where
 * each launched session is sent for the game screen.
 */
class AuthRepository2(
    val api: BettingApi,
    val appConfig: Channel<GameSession> = Channel(Channel.CONFLATED)
)
