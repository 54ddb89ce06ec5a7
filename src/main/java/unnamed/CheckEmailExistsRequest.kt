package unnamed

import com.google.gson.annotations.SerializedName

/**
 * CheckEmailExistsRequest is a data class that represents a request to check if an email exists.
 *
 * The [email] property represents the email to check.
 */
data class CheckEmailExistsRequest (
    @SerializedName("email")
    private val email: String
)
