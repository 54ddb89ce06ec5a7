package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The deposit cashier: payment methods, starting a deposit, handing over the payment data and
 * following the deposit's status (used by DepositRepository).
 */
interface DepositApi {
    @GET("restapi/v1/deposits/payment_methods")
    suspend fun paymentMethods(): List<DepositMethodDto>

    @POST("restapi/v1/deposits/start")
    suspend fun startDeposit(@Body body: StartDepositProcessRequest): StartDepositResponse

    @POST("restapi/v1/deposits/submit_payment_data")
    suspend fun submitPaymentData(@Body body: PaymentDataRequest): SubmitPaymentDataResponse

    @POST("restapi/v1/deposits/status")
    suspend fun depositStatus(@Body body: DepositStatusRequest): DepositStatusResponse

    @POST("restapi/v1/deposits/check_payment")
    suspend fun checkPayment(@Body body: CheckPaymentRequest): CheckPaymentResponse
}
