/*
 * Gson-filled user id and code, defaulting to 0 and null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class VerificationCodeDto {
    @SerializedName("user_id")
    val userId: Long = 0L

    @SerializedName("code")
    val code: String? = null
}
