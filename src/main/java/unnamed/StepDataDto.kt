/*
 * Gson model of one step record, with PascalCase JSON keys mapped to Kotlin properties; handlers,
 * error, items and additional data may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * With Gson defaults, numbers inside AdditionalData are read as Double because the map's values
 * are untyped.
 */
data class StepDataDto(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("ConfigurationId")
    val configurationId: Long,
    @SerializedName("Step")
    val step: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("IsFinal")
    val isFinal: Boolean,
    @SerializedName("Handlers")
    val handlers: List<String>?,
    @SerializedName("HasError")
    val hasError: Boolean,
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Items")
    val items: List<StepDataItemDto>?,
    @SerializedName("AdditionalData")
    val additionalData: Map<String, Any?>?
)
