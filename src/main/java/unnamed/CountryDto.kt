/*
 * Gson model of one country record; each JSON key comes from its @SerializedName, not from the
 * Kotlin property name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CountryDto(
    @SerializedName("ID") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("phone_code") val phoneCode: String,
    @SerializedName("code") val code: String,
    @SerializedName("code_extended") val codeExtended: String,
    @SerializedName("is_hidden") val isHidden: Boolean
)
