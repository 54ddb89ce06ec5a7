/*
 * Gson request body with a single field, serialized under the key id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetDepositStatusRequest(
    @SerializedName("id")
    val id: String
)
