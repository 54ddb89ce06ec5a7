/*
 * Login reply mapped by Gson from JSON keys. The setters are private, so values come from
 * deserialization, and playerId stays 0 when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LoginResponse {
    @SerializedName("auth_key")
    var authKey: String? = null
        private set

    @SerializedName("token")
    var token: String? = null
        private set

    @SerializedName("refresh_token")
    var refreshToken: String? = null
        private set

    @SerializedName("PlayerId")
    var playerId: Long = 0
        private set
}
