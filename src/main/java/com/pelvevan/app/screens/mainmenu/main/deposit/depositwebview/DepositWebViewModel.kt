package com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview

import androidx.annotation.StringRes
import com.pelvevan.app.R
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositRequestId
import com.pelvevan.domain.models.deposit.DepositSource
import kotlinx.coroutines.delay
import unnamed.AppSettings
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.DepositAnalytics
import unnamed.DepositAnalyticsEvent
import unnamed.DepositRepository
import unnamed.DepositService
import unnamed.DepositStatus
import unnamed.PaymentEvents
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.launchFlow
import unnamed.launchOn

internal class DepositWebViewModel(
    source: DepositSource,
    private val bankId: BankId,
    private val depositRequestId: DepositRequestId,
    private val depositRepository: DepositRepository,
    private val depositService: DepositService,
    private val navigator: PaymentEvents,
    private val analytics: DepositAnalytics
) : BaseViewModel() {

    sealed class ViewState {

        data class Error(
            @StringRes val titleId: Int = R.string.payments_error_title,
            @StringRes val descriptionId: Int = R.string.payments_error_desc_text
        ) : ViewState()

        data class WebView(
            val html: String,
            val depositRequestId: DepositRequestId,
            val bankId: BankId
        ) : ViewState()

        data class DepositInProgress(
            val depositRequestId: DepositRequestId,
            val bankId: BankId,
            val depositSuccessParameters: Map<String, String>
        ) : ViewState()

        data object Success : ViewState()

        data object Back : ViewState()

        data object Unverified : ViewState()

        data object DisabledCreditCard : ViewState()
    }

    private val sourceState = PostableLiveData(source)

    /**
     * A one-off event, so observers are not sent the last state again when they re-subscribe.
     */
    private val mutableState = SingleLiveEvent<ViewState>()
    val state = mutableState

    private val mutableProgressVisible = PostableLiveData(false)
    val progressVisible = mutableProgressVisible

    private val mutableHtml = PostableLiveData<String?>()
    val html = mutableHtml

    private var depositParams = mapOf<String, String>()

    init {
        launchOn(navigator.context()) { loadDepositFlow() }
    }

    fun checkDepositStatus() {
        // Any error from fetching or handling the status retries after the pause. It is never
        // surfaced as an Error state, so a status call that keeps failing repeats without end.
        launchFlow(onError = { waitThenCheckStatus() }) {
            val isManuallyRequested = Brand.current() == Brand.Betsson ||
                    Brand.current() == Brand.Betsafe
            when (depositRepository.fetchStatus(
                depositRequestId = depositRequestId,
                isManuallyRequested = isManuallyRequested
            )) {
                DepositStatus.COMPLETED -> {
                    analytics.trackDepositSuccess()
                    val event = DepositAnalyticsEvent.SUCCESSFUL_DEPOSIT_FROM_WEB_VIEW
                    navigator.send(PaymentEvents.DeepLinkEvent.DepositSuccess)
                    when (Brand.current()) {
                        // Deg closes the screen with Back, while other brands show Success. The
                        // deep-link event is sent for every brand.
                        Brand.Deg -> mutableState.postValue(ViewState.Back)
                        else -> mutableState.postValue(ViewState.Success)
                    }
                }
                DepositStatus.FAILED -> mutableState.postValue(ViewState.Error())
                // WAITING polls again, one request every 2000 ms, until some other status comes
                // back.
                DepositStatus.WAITING -> waitThenCheckStatus()
                DepositStatus.INCORRECT_DATA -> mutableState.postValue(
                    ViewState.Error(
                        R.string.payments_deposit_verification_failed_header,
                        R.string.payments_deposit_verification_failed_text
                    )
                )
                DepositStatus.CANCELLED -> mutableState.postValue(
                    ViewState.Error(
                        R.string.payments_deposit_not_allowed_header,
                        R.string.payments_deposit_not_allowed_text
                    )
                )
                DepositStatus.UNVERIFIED -> {
                    // Only bank 177 on Betsafe maps UNVERIFIED to DisabledCreditCard. Every other
                    // bank and brand gets Unverified.
                    val isBanned = bankId == BankId(177L) && Brand.current() == Brand.Betsafe
                    if (isBanned) {
                        mutableState.postValue(ViewState.DisabledCreditCard)
                    } else {
                        mutableState.postValue(ViewState.Unverified)
                    }
                }
                DepositStatus.WEB_VIEW -> {
                    val merchant = AppSettings.getMerchant()
                    val license = AppSettings.getLicense()
                    // Reuses the parameters stored by onParamsReceived. This map is empty when
                    // that was called with none.
                    val html = depositService.loadHtml(bankId, depositRequestId, depositParams, license, merchant, null)

                    // A null page becomes the generic error, not a retry.
                    val state = if (html != null) ViewState.WebView(html, depositRequestId, bankId) else ViewState.Error()
                    mutableState.postValue(state)

                }
                else -> mutableState.postValue(ViewState.Error())
            }
        }
    }

    // Polls the deposit status again after a short pause.
    suspend fun waitThenCheckStatus() {
        // Suspends the current coroutine. checkDepositStatus then starts a new flow, so there is
        // only ever one pending poll per chain.
        delay(2000)
        checkDepositStatus()
    }

    fun showGenericError() {

        // Set directly, not posted, so it must be called on the main thread.
        mutableState.value = ViewState.Error()
    }

    /**
     * An empty map means no parameters came back, so the view goes straight to DepositInProgress
     * and polling starts. A non-empty map is stored, sent through loadHtml, and only then does
     * polling start.
     */
    fun onParamsReceived(depositParameters: Map<String, String>) {
        // Cleared before either branch so that an empty call, or a non-empty call whose load
        // fails, never polls with parameters from an earlier call.
        this.depositParams = emptyMap()

        if (depositParameters.isEmpty()) {
            mutableState.value = ViewState.DepositInProgress(
                depositRequestId,
                bankId,
                depositParams
            )
            checkDepositStatus()
        } else {
            launchFlow(
                ::setGlobalProgressVisibility,
                { mutableState.value = ViewState.Error() }) {
                // Stored inside the flow, so a WEB_VIEW status reached from this call reloads the
                // page with these same parameters.
                this.depositParams = depositParameters

                val license = AppSettings.getLicense()
                val merchant = AppSettings.getMerchant()
                // The returned HTML is not used here. The call has to finish before
                // DepositInProgress is posted, and a thrown error turns into the Error state
                // instead of polling.
                depositService.loadHtml(
                    bankId,
                    depositRequestId,
                    depositParams,
                    license,
                    merchant,
                    null
                )
                mutableState.value = ViewState.DepositInProgress(
                    depositRequestId,
                    bankId,
                    depositParams
                )
                checkDepositStatus()
            }
        }
    }

}
