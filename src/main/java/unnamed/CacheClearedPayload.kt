package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Live-socket message cache_cleared ([ClientEvent]): the server's content caches were cleared; the payload is kept as sent. */
data class CacheClearedPayload(
    @SerializedName("data") val data: JsonObject?,
)
