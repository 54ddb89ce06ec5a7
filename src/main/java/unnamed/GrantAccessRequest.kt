/*
 * Gson request body that sends token under the JSON key refresh_token.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal data class GrantAccessRequest(
    @SerializedName("refresh_token") val token: String
)
