package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Live-socket message player_disabled ([ClientEvent]): the account was disabled, for example by self-exclusion; the payload is kept as sent. */
data class DisabledPlayerDto(
    @SerializedName("data") val data: JsonObject?,
)
