/*
 * Gson request body whose two nullable fields serialize under the snake_case names given in their
 * annotations.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RegistrationStartRequest(
    @SerializedName("registration_source")
    private val source: Int?,
    @SerializedName("affiliate_tracker_code")
    private val affiliateTrackerCode: String?
)
