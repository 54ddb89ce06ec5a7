package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of user/profile/barcode: the customer card number. */
data class BarcodeResponse(
    @SerializedName("value") val value: String?,
)
