/*
 * Gson model of the common response envelope: success flag, code and optional message, with the
 * payload kept as raw JSON.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class BaseApiResponse(
    @SerializedName("Success")
    val success: Boolean = false,
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: JsonElement,
)
