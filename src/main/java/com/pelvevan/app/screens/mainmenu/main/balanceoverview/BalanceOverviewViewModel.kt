package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import java.math.BigDecimal
import unnamed.AnalyticsEvent
import unnamed.BalanceDetails
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.EventSink2
import unnamed.PersonalApi
import unnamed.PostableLiveData
import unnamed.SessionHandler
import unnamed.SingleLiveEvent
import unnamed.UserStatusDto
import unnamed.launchFlowWithDefaults

/**
 * The player's balance (user/balances) in its parts, and where deposit and withdraw lead given
 * what the player may do (user/status).
 */
class BalanceOverviewViewModel(
    private val api: PersonalApi,
    private val sessionHandler: SessionHandler,
    eventSink: EventSink2,
) : BaseViewModel() {

    val balanceState = PostableLiveData<BalanceItemsData>()

    val brand = Brand.current()

    val detailsEvents = SingleLiveEvent<BalanceOverviewEvent>()

    val restrictions = SingleLiveEvent<Navigation>()

    val balanceVisible = PostableLiveData(true)

    init {
        launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) {
            val balances = api.getBalances()
            // Betarabia shows the real balance and the sum of both bonus balances
            val balance = if (Brand.current() == Brand.Betarabia) {
                // For Betarabia the shown balance is the real balance, not the playable one.
                balances.realBalance.orZero()
            } else {
                balances.playableBalance.orZero()
            }

            val bonusBalance = if (Brand.current() == Brand.Betarabia) {
                balances.casinoBonusBalance.orZero() + balances.sportBonusBalance.orZero()
            } else {
                balances.bonusBalance.orZero()
            }

            balanceState.value = BalanceItemsData(
                playableBalance = balance,
                bonusBalance = bonusBalance,
                withdrawable = balances.withdrawableBalance.orZero(),
                lockedBalance = balances.lockedBalance.orZero(),
                realBalance = balances.realBalance.orZero(),
                casinoBonusBalance = balances.casinoBonusBalance.orZero(),
                sportBonusBalance = balances.sportBonusBalance.orZero(),
            )
        }

        // The view event is sent once for each ViewModel, when it is created.
        eventSink.send(AnalyticsEvent.AccountBalanceView)
    }

    private fun BigDecimal?.orZero() = this ?: BigDecimal.ZERO

    /**
     * For Betarabia this does nothing, so no details event is sent.
     */
    fun showDetails(details: BalanceDetails) {
        if (brand != Brand.Betarabia) {
            detailsEvents.value = BalanceOverviewEvent.DetailsShown(details)
        }
    }

    /** Deposit: the deposit screen, or why the player may not deposit. */
    fun deposit() = launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) { loadDepositRestrictions() }

    /** Withdraw: the withdrawal screen, or why the player may not withdraw. */
    fun withdraw() = launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) { loadWithdrawalRestrictions() }

    /** What the server says the player may do now. */
    suspend fun userStatus(): UserStatusDto = api.getUserStatus(sessionHandler.get()?.token.orEmpty())

    data class BalanceItemsData(
        val playableBalance: BigDecimal,
        val bonusBalance: BigDecimal,
        val withdrawable: BigDecimal,
        val lockedBalance: BigDecimal,
        val realBalance: BigDecimal,
        val casinoBonusBalance: BigDecimal,
        val sportBonusBalance: BigDecimal,
    )

    sealed interface Navigation {
        data object DepositRestriction : Navigation

        data object DepositsBlockedRestriction : Navigation

        data object VerificationRestriction : Navigation

        data object WithdrawalRestriction : Navigation

        data object WithdrawalsBlockedRestriction : Navigation

    }

    companion object {
        /** The activities the server numbers in user/status blocked_activities. */
        const val BLOCKED_DEPOSITS = 6
        const val BLOCKED_WITHDRAWALS = 7
    }
}
