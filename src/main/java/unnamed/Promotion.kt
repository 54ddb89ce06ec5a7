/*
 * Promotion content item: identity, texts, optional image, campaign and segment data, claim-button
 * visibility and an optional creation time.
 */
package unnamed

import java.time.ZonedDateTime

data class Promotion(
    val id: Long,
    val slug: String,
    val imageUrl: String?,
    val title: String,
    val shortDescription: String?,
    val body: String,
    val campaignId: Int?,
    val segment: String?,
    val rulesEngineAction: String?,
    val isClaimButtonVisible: Boolean,
    val createdAt: ZonedDateTime?,
)
