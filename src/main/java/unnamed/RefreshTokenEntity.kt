/*
 * Holds one refresh token, which Gson maps to the JSON key "token".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RefreshTokenEntity(@SerializedName("token") val token: String)
