package unnamed

import com.google.gson.annotations.SerializedName

/** One option of a select item of a dynamic form step ([StepDataItemDto.values]). */
data class StepValueDto(
    @SerializedName("Value") val value: String,
    @SerializedName("Text") val text: String?,
)
