/*
 * Retrofit interface for the deposit, withdrawal and balance endpoints: the two POSTs send a
 * request body and return nothing, and the GET returns the balance response.
 */
package unnamed

import retrofit2.http.Body

interface PaymentApi {

    @retrofit2.http.POST("restapi/v1/gg_poker/deposit")
    suspend fun deposit(@Body body: DepositRequest)

    @retrofit2.http.POST("restapi/v1/gg_poker/withdrawal")
    suspend fun withdraw(@Body body: WithdrawalRequest2)

    @retrofit2.http.GET("restapi/v1/gg_poker/balance")
    suspend fun getBalance(): PokerBalanceResponseDto
}
