/*
 * Gson maps a JSON message holding an action and a data object onto these classes; WsData carries
 * the balance fields, with balance_after read as a Double while the win and loss amounts stay
 * BigDecimal.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class BalanceDto(
    @SerializedName(value = "action") private val action: String?,
    @SerializedName(value = "data") val data: BalanceDto.WsData?
) {

    data class WsData(
        @SerializedName(value = "balance_type") val balanceType: String?,
        @SerializedName(value = "balance_after") val balanceAfter: Double?,
        @SerializedName(value = "win_amount") val winAmount: BigDecimal?,
        @SerializedName(value = "loss_amount") val lossAmount: BigDecimal?
    ) {

        /**
         * Prints under the label DataWsDto and shows balanceAfter as balance, so log lines differ
         * from the field names.
         */
        override fun toString(): String {
            val sb = StringBuilder("DataWsDto(balanceType=")
            sb.append(balanceType)
            sb.append(", balance=")
            sb.append(balanceAfter)
            sb.append(", winAmount=")
            sb.append(winAmount)
            sb.append(", lossAmount=")
            sb.append(lossAmount)
            sb.append(")")

            return sb.toString()
        }
    }

}
