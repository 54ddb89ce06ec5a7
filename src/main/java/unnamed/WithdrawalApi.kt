/*
 * Retrofit endpoints for listing, starting, confirming and cancelling withdrawals. Bank
 * withdrawals have a v1 call with no response body and a v2 call that returns
 * BankWithdrawalResponse.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WithdrawalApi {

    @GET("restapi/v1/withdrawals")
    suspend fun getWithdrawals(): WithdrawalsDataResponseDto

    @POST("restapi/v1/withdrawals")
    suspend fun createWithdrawal(@Body body: StartWithdrawalRequestDto): WithdrawalResponse

    @POST("restapi/v2/withdrawals/bank_withdrawal")
    suspend fun createBankWithdrawalV2(@Body body : StartNomaPayWithdrawalRequestDto): BankWithdrawalResponse

    /**
     * The return type is Unit, so no response body is parsed, but a non-2xx status still throws.
     */
    @POST("restapi/v1/withdrawals/bank_withdrawal")
    suspend fun createBankWithdrawal(@Body body: StartBankWithdrawalRequestDto)

    @POST("restapi/v1/withdrawals/confirm")
    suspend fun confirmWithdrawal(@Body body: ConfirmWithdrawalRequest)

    @POST("restapi/v1/withdrawals/cancel")
    suspend fun cancelWithdrawal(@Body cancelWithdrawalRequestDto: CancelWithdrawalRequestDto)
}
