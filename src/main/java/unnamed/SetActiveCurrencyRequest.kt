/*
 * Gson request body that carries the currency id under the key currency_id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SetActiveCurrencyRequest(
    @SerializedName("currency_id")
    val id: Long
)
