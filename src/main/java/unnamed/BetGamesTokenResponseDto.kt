package unnamed

import com.google.gson.annotations.SerializedName

/** The answer to [BettingApi.requestToken]: the parameters the BetGames page is opened with. */
class BetGamesTokenResponseDto(
    @SerializedName("parameters") val parameters: BetGamesTokenResponseParametersDto
)
