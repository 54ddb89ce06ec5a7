package unnamed

import com.google.gson.annotations.SerializedName

/** Body of settings/change_address (v1 and v2). */
data class ChangeAddressRequest(
    @SerializedName("address") val address: String,
    @SerializedName("city") val city: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("province_id") val provinceId: Long?,
)
