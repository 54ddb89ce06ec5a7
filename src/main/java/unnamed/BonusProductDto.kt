/*
 * Gson model that reads the JSON keys "Name" (nullable) and "Id" into name and engine.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal data class BonusProductDto(
    @SerializedName("Name") val name: String?,
    @SerializedName("Id") val engine: Long
)
