package unnamed

import com.google.gson.annotations.SerializedName

/** Body of user/transaction_summary: the date range (yyyy-MM-dd). */
data class TransactionSummaryRequest(
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String,
)
