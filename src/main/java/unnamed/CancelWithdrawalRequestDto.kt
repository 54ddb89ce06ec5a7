/*
 * Gson request body sending the withdrawal request id under the request_id key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CancelWithdrawalRequestDto(
    @SerializedName("request_id")
    private val id: Long,
)
