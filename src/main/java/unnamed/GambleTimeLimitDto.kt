/*
 * Holds one gamble time limit as read by Gson, with each property bound to the capitalised JSON
 * key named in its SerializedName annotation. Every property is nullable and defaults to null, so
 * keys missing from the JSON stay null. Only limitTime and limitTimeUnit can be read outside the
 * class.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GambleTimeLimitDto(
    @SerializedName("LimitType") private val limitType: Int? = null,
    @SerializedName("LimitTime") val limitTime: Int? = null,
    @SerializedName("LimitTimeUnit") val limitTimeUnit: Int? = null,
    @SerializedName("ValidFrom") private val validFrom: String? = null,
    @SerializedName("ValidTo") private val validTo: String? = null,
    @SerializedName("FutureTime") private val futureTime: Int? = null,
    @SerializedName("FutureTimeUnit") private val futureTimeUnit: Int? = null,
    @SerializedName("FutureTimeValidFrom") private val futureTimeValidFrom: String? = null,
    @SerializedName("CreatedAt") private val createdAt: String? = null,
    @SerializedName("Durations") private val durations: String? = null,
    @SerializedName("ResetTime") private val resetTime: String? = null
)
