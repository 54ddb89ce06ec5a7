package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of v2 user/transactions: one page of the history. */
data class TransactionsPage(
    @SerializedName("items") val items: List<TransactionHistoryDto>,
    @SerializedName("page") val page: Int,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("total_items") val totalItems: Int,
    /** The page's totals by transaction kind, as the server sums them. */
    @SerializedName("summaries") val summaries: com.google.gson.JsonElement? = null,
)
