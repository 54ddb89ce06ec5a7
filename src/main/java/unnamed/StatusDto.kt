package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Live-socket message status_changed ([ClientEvent]): the player's status changed and should be read again; the payload is kept as sent. */
data class StatusDto(
    @SerializedName("data") val data: JsonObject?,
)
