package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Retrofit client of the operator's API that the network module registers: the BetGames game token and the sportsbook's session. */
interface BettingApi {
    /** A token and the game page's parameters for the BetGames live games (GameLauncher). */
    @POST("restapi/v1/betgames/token")
    suspend fun requestToken(@Body request: BetGamesTokenRequest): BetGamesTokenResponseDto

    /** The sportsbook's session token and page settings (KickertechViewModel); signed out, no token. */
    @GET("restapi/v1/kickertech/token")
    suspend fun requestKickertechToken(): KickertechTokenResponseDto
}
