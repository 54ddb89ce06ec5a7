/*
 * Holds one required page number plus an optional page size and creation-time bounds, which Gson
 * writes under the snake_case names given.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

data class GetW2gFormsRequest(
    @SerializedName("page_number")
    val pageNumber: Int,
    @SerializedName("page_size")
    val pageSize: Int?,
    @SerializedName("created_from")
    val createdFrom: ZonedDateTime?,
    @SerializedName("created_to")
    val createdTo: ZonedDateTime?
)
