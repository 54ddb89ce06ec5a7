package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AmountFormatter
import unnamed.AnalyticsEvent
import unnamed.BalanceDetails
import unnamed.BaseViewModel4
import unnamed.BnaHolder
import unnamed.Brand
import unnamed.CurrencyCode
import unnamed.DataFlowWrapper
import unnamed.DelayedInvoker
import unnamed.EventSink2
import unnamed.FlowMapper
import unnamed.Navigator3
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.StateFlowMapper
import unnamed.asDataFlow
import unnamed.launchFlowWithContext
import unnamed.launchFlowWithDefaults

/**
 * Keeps the balance state for the screen in two forms: raw amounts in balanceState, and formatted
 * groups in overviewFlow.
 */
class BalanceOverviewViewModel(
    val router: FlowMapper,
    stateFlowMapper: StateFlowMapper,
    eventSink: EventSink2,
    private val balanceRepository: BnaHolder,
    private val analytics: DelayedInvoker,
    private val settings: Navigator3,
    private val formatter: AmountFormatter,
) : BaseViewModel4() {

    val balanceItems = PostableLiveData<CurrencyCode.Item>()
    val paymentMethods = PostableLiveData<CurrencyCode>()

    val balanceState = PostableLiveData<BalanceItemsData>()

    val brand = Brand.current()

    val detailsEvents = SingleLiveEvent<BalanceOverviewEvent>()

    val restrictions = SingleLiveEvent<RestrictionType>()

    val balanceVisible = PostableLiveData(true)

    val overviewFlow = MutableStateFlow(AccountBalanceOverviewState())

    /**
     * Every balance update rewrites balanceState and replaces overviewFlow as a whole, so the two
     * always show the same data.
     */
    init {
        launchFlowWithContext(
            DataFlowWrapper(stateFlowMapper.source.flowState().asDataFlow()),
            source = balanceVisible::setValue,
            onComplete = {
                // Betarabia shows the real balance and the sum of both bonus balances
                val balance = if (Brand.current() == Brand.Betarabia) {
                    // For Betarabia the shown balance is the real balance, not the playable one.
                    it.realBalance
                } else {
                    it.playableBalance
                }

                val bonusBalance = if (Brand.current() == Brand.Betarabia) {
                    it.casinoBonusBalance + it.sportBonusBalance
                } else {
                    it.bonusBalance
                }

                balanceState.value = BalanceItemsData(
                    playableBalance = balance,
                    bonusBalance = bonusBalance,
                    withdrawable = it.withdrawableBalance,
                    lockedBalance = it.lockedBalance,
                    realBalance = it.realBalance,
                    casinoBonusBalance = it.casinoBonusBalance,
                    sportBonusBalance = it.sportBonusBalance,
                )

                overviewFlow.update { _ ->
                    AccountBalanceOverviewState(
                        buildOverview(it, formatter)
                    )
                }
            },
        )

        // The view event is sent once for each ViewModel, when it is created.
        eventSink.send(AnalyticsEvent.AccountBalanceView)

        // Only Betarabia loads the payment methods; other brands leave paymentMethods and
        // balanceItems empty.
        if (brand == Brand.Betarabia) {
            launchFlowWithDefaults(
                onFailure = this::showErrorDialog,
                onComplete = {
                    fetchSelectedMethod()
                },
            )
        }
    }

    /**
     * The item list is read back from paymentMethods after it is set. If no item is selected,
     * balanceItems becomes null.
     */
    private suspend fun fetchSelectedMethod() {
        paymentMethods.value = balanceRepository.delegate.fetch()
        balanceItems.value = paymentMethods.value?.items?.find { it.selected }
    }

    /**
     * For Betarabia this does nothing, so no details event is sent.
     */
    fun showBalanceDetails(details: BalanceDetails) {
        if (brand != Brand.Betarabia) {
            detailsEvents.value = BalanceOverviewEvent.DetailsShown(details)
        }
    }

    data class BalanceItemsData(
        val playableBalance: BigDecimal,
        val bonusBalance: BigDecimal,
        val withdrawable: BigDecimal,
        val lockedBalance: BigDecimal,
        val realBalance: BigDecimal,
        val casinoBonusBalance: BigDecimal,
        val sportBonusBalance: BigDecimal,
    )

    sealed interface RestrictionType {
        data object Deposit : RestrictionType

        data object DepositsBlocked : RestrictionType

        data object Verification : RestrictionType

        data object Withdrawal : RestrictionType

        data object WithdrawalsBlocked : RestrictionType

    }
}
