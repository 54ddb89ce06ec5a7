/*
 * Gson payload carrying a Google sign-in token under JSON key "token".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GoogleSignInLoginDataDto(
    @SerializedName("token")
    val token: String
)
