package unnamed

import com.google.gson.annotations.SerializedName

/** What a game's launch asks for: the provider's game, real or demo play. */
data class GameLaunchRequest(
    @SerializedName("game_id") val gameId: String,
    @SerializedName("provider") val provider: String,
    @SerializedName("demo") val demo: Boolean,
    @SerializedName("launch_type") val launchType: String?,
)
