package unnamed

import com.google.gson.annotations.SerializedName
import com.pelvevan.domain.models.AppError
import retrofit2.http.Body
import retrofit2.http.POST

/** Sets the player's bank account for withdrawals; the operator checks the IBAN first. */
interface BankAccountApi {
    @POST("restapi/v1/settings/set_bank_account")
    suspend fun setBankAccount(@Body body: SetBankAccountRequestDto): SetBankAccountResponseDto
}

data class SetBankAccountRequestDto(@SerializedName("iban") val iban: String)

/** Sends [iban] to the operator: code 0 confirms it; another code or a 422 refusal rejects it. */
suspend fun BankAccountApi.validateIban(iban: String): IbanCheckResult = try {
    if (setBankAccount(SetBankAccountRequestDto(iban)).code == 0) IbanCheckResult.CONFIRMED else IbanCheckResult.REJECTED
} catch (e: AppError.NetworkError) {
    if (e.code == 422) IbanCheckResult.REJECTED else throw e
}
