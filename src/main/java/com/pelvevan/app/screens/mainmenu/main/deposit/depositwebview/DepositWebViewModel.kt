package com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview

import androidx.annotation.StringRes
import com.pelvevan.app.R
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositRequestId
import com.pelvevan.domain.models.deposit.DepositSource
import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.communication.DepositJsEvent
import kotlinx.coroutines.delay
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.DepositDataSource
import unnamed.DepositStatus
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithDefaults

/**
 * The cashier's payment page of one deposit, and the deposit's status read back from the cashier
 * until it is decided.
 */
class DepositWebViewModel(
    source: DepositSource,
    private val bankId: BankId,
    private val depositRequestId: DepositRequestId,
    private val depositRepository: DepositDataSource,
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

    val sourceState = PostableLiveData(source)

    /**
     * A one-off event, so observers are not sent the last state again when they re-subscribe.
     */
    private val mutableState = SingleLiveEvent<ViewState>()
    val state = mutableState

    /** True once the payment page has loaded; until then the progress shows instead of the page. */
    private val mutableProgressVisible = PostableLiveData(false)
    val progressVisible = mutableProgressVisible
    val pageLoaded = mutableProgressVisible

    private val mutableHtml = PostableLiveData<String?>()
    val html = mutableHtml

    private var depositParams = mapOf<String, String>()

    fun checkDepositStatus() {
        // Any error from fetching or handling the status retries after the pause. It is never
        // surfaced as an Error state, so a status call that keeps failing repeats without end.
        launchFlowWithDefaults(onError = { launchFlowWithDefaults { waitThenCheckStatus() } }) {
            when (depositRepository.fetchDepositStatus(depositRequestId.value)) {
                DepositStatus.CONFIRMED -> {
                    when (Brand.current()) {
                        // Deg closes the screen with Back, while other brands show Success.
                        Brand.Deg -> mutableState.postValue(ViewState.Back)
                        else -> mutableState.postValue(ViewState.Success)
                    }
                }
                // PENDING polls again, one request every 2000 ms, until some other status comes
                // back.
                DepositStatus.PENDING -> waitThenCheckStatus()
                DepositStatus.INSUFFICIENT_FUNDS, DepositStatus.EXPIRED_CARD -> mutableState.postValue(
                    ViewState.Error(
                        R.string.payments_deposit_verification_failed_header,
                        R.string.payments_deposit_verification_failed_text
                    )
                )
                DepositStatus.RETURN, DepositStatus.PERFORM_DEPOSIT_RETURN_REQUEST -> mutableState.postValue(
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
                // Rejected, not found or unknown: the deposit did not go through.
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

    /** Shows [viewState]; called on the main thread. */
    fun emitState(viewState: ViewState) {
        mutableState.value = viewState
    }

    /** The payment page reports its result with the parameters of the return link. */
    fun onJsEvent(event: DepositJsEvent) = onParamsReceived(event.parameters.orEmpty())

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
            launchFlowWithDefaults(
                ::setGlobalProgressVisibility,
                { mutableState.value = ViewState.Error() }) {
                this@DepositWebViewModel.depositParams = depositParameters

                // The cashier confirms what it was sent back with before the status is followed;
                // a thrown error turns into the Error state instead of polling.
                depositRepository.verifyPayment(depositRequestId.value)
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
