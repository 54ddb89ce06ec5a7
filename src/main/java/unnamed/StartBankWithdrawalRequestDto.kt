/*
 * Gson body for starting a bank withdrawal; SerializedName pins each JSON key, mixing snake_case
 * and PascalCase names.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only withdrawalType has a default, 0; bank fields left null are dropped by Gson's default
 * settings.
 */
data class StartBankWithdrawalRequestDto(
  @SerializedName("id")
  val id: Long,
  @SerializedName("amount")
  val amount: BigDecimal,
  @SerializedName("withdrawal_type")
  val withdrawalType: Int = 0,
  @SerializedName("ExtraDetails")
  val extraDetails: ExtraDetails?,
  @SerializedName("AccountNumber")
  val accountNumber: String?,
  @SerializedName("BankTransferBankCode")
  val bankTransferBankCode: String?,
  @SerializedName("BankTransferIBAN")
  val bankTransferIban: String?,
  @SerializedName("ReceiverSubBank")
  val receiverSubBank: String?,
)
