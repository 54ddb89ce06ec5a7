package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A step data item as serialized by Gson.
 */
data class StepDataItemDto(
    @SerializedName("ItemType") val itemType: Long,
    @SerializedName("Value") val value: String?,
    @SerializedName("DefaultValue") val defaultValue: String?,
    @SerializedName("ItemTypeName") val itemTypeName: String?,
    @SerializedName("Name") val name: String,
    @SerializedName("Group") val group: String?,
    @SerializedName("Handlers") val handlers: List<String>?,
    @SerializedName("IsMandatory") val isMandatory: Boolean,
    @SerializedName("Hidden") val hidden: Boolean,
    @SerializedName("ReadOnly") val readOnly: Boolean,
    @SerializedName("FormatRegex") val formatRegex: String?,
    @SerializedName("Format") val format: String?,
    @SerializedName("FormatDisplay") val formatDisplay: String?,
    @SerializedName(value = "HasErrors", alternate = ["HasError"]) val hasErrors: Boolean,
    @SerializedName("Error") val error: String?,
    @SerializedName("DataExists") val dataExists: Boolean?,
    @SerializedName("AdditionalData") val additionalData: Map<String, Any?>?,
    @SerializedName("Values") val values: List<StepValueDto>?,
)
