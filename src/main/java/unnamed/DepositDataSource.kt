package unnamed

import java.io.Serializable

interface DepositDataSource {
    /**
     * Returns null when there is no deposit to load.
     */
    suspend fun loadDeposit(): Serializable?

    fun depositState(): DepositState

    /**
     * State is keyed per bank id.
     */
    fun bankInfoState(bankId: Long): BankInfoState

    suspend fun refreshTerms()

    suspend fun loadTerms()

    suspend fun loadBankInfo(bankId: Long)

    suspend fun refreshBankInfo(bankId: Long)
}
