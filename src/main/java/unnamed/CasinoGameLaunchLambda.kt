/*
 * Builds a fixed launch request for the given game and demo flag, and asks the API for its launch
 * URL. It saves that URL, possibly null, in the game link store and returns it.
 */
package unnamed

class CasinoGameLaunchLambda(
    private val isDemo: Boolean,
    private val gameId: String,
    private val repository: AuthRepository2,
) {
    suspend operator fun invoke(): String? {
        val request = CasinoGameRequest(
            isDemo,
            "CasinoGames::SportgamesTVGame",
            "sportgamestv-casino",
            214L,
            gameId,
        )
        val response = repository.api.launchGame(request).url
        repository.gameLinkStore.save(response)
        return response
    }
}
