package unnamed

import com.google.gson.annotations.SerializedName

/** Extra values sent with a registration status request. */
data class RegistrationAdditionalData(
    @SerializedName("AffiliateTrackerCode") val affiliateTrackerCode: String? = null,
)
