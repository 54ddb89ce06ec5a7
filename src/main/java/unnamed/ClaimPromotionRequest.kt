/*
 * Gson request body with a nullable campaign_id and a segment.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ClaimPromotionRequest(
    @SerializedName("campaign_id") private val campaignId: Int?,
    @SerializedName("segment") private val segment: String,
)
