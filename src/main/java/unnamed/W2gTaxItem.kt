package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** One W-2G form of user/w2g_taxes_list. */
data class W2gTaxItem(
    @SerializedName("bet_id") val betId: Long,
    @SerializedName("date") val date: String?,
    @SerializedName("amount") val amount: BigDecimal?,
    @SerializedName("title") val title: String?,
)
