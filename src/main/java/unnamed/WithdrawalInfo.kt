/*
 * An immutable withdrawal record with value equality; amount, fee and amountWithFee are held as
 * BigDecimal.
 */
package unnamed

import java.math.BigDecimal

data class WithdrawalInfo(
    val amount: BigDecimal,
    val name: String?,
    val id: String,
    val editedAccount: String,
    val withdrawalType: Int,
    val account: String,
    val fee: BigDecimal,
    val amountWithFee: BigDecimal,
    val bank: String
)
