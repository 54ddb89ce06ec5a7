/*
 * Gson-mapped pair of a BigDecimal amount and a String id.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class StartWithdrawalRequestDto(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("id")
    val id: String
)
