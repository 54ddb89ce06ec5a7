package unnamed

import com.google.gson.annotations.SerializedName

/** The sportsbook session the operator issues ([KickertechTokenResponseDto.parameters]): the page's settings and its token. */
data class KickertechTokenParametersDto(
    @SerializedName("token") val token: String?,
    @SerializedName("franchise") val franchise: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("player_id") val playerId: String?,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("odds_format") val oddsFormat: String?,
    @SerializedName("script_url") val scriptUrl: String?,
    @SerializedName("external_links") val externalLinks: List<String>?,
    @SerializedName("internal_links") val internalLinks: List<String>?,
    @SerializedName("sport_path") val sportPath: String?,
    @SerializedName("live_path") val livePath: String?,
)
