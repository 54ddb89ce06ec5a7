package unnamed

import com.google.gson.annotations.SerializedName

/** Body of user/set_w9_status. */
data class W9StatusRequest(
    @SerializedName("status") val status: String,
)
