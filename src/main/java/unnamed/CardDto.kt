package unnamed

import com.google.gson.annotations.SerializedName

/** One address the address service's retrieve returns. */
data class CardDto(
    @SerializedName("Id") val id: String,
    @SerializedName("Line1") val text: String,
    @SerializedName("Street") val street: String,
    @SerializedName("ProvinceCode") val provinceCode: String,
    @SerializedName("City") val city: String,
    @SerializedName("PostalCode") val postalCode: String,
)
