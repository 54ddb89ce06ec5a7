package unnamed

import com.google.gson.annotations.SerializedName

/** A named value in the extra data of a deposit request. */
data class KeyValuePair(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String?,
)
