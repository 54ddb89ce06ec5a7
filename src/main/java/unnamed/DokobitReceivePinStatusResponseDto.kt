/*
 * Gson maps the JSON status field of a PIN status response here.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DokobitReceivePinStatusResponseDto(
    @SerializedName("status")
    val status: String,
)
