package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Live-socket message player_changed ([ClientEvent]): the player's account data changed; the payload is kept as sent. */
data class PlayerChangedMessage(
    @SerializedName("data") val data: JsonObject?,
)
