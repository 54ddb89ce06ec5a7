package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson reads exists from the key phone_number_exists, not from the property name.
 */
data class CheckPhoneValidResponse(
    @SerializedName("phone_number_exists")
    val exists: Boolean,
) {
    /** The number is free for a new account. */
    val isAvailable: Boolean get() = !exists
}
