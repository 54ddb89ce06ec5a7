/*
 * Gson maps a form field: its type, its name and an optional "value_regex" pattern.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FormDataDto(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("value_regex") val valueRegex: String?,
)
