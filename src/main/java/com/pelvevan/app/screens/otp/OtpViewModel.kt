/*
 * Runs the one-time-code screen: keeps the typed code, the attempt count and the deposit data, and
 * tells the screen about outcomes through OTPEvent values and navEvents. submit hands confirmation
 * to SubmitCodeCoroutine, which reads and updates this state. submitCode asks for a new deposit
 * and swaps in its requestId. Failures in both paths go out through ErrorEventEmitter.
 */
package com.pelvevan.app.screens.otp

import android.os.CountDownTimer
import com.pelvevan.domain.models.AppError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.Analytics
import unnamed.BaseViewModel
import unnamed.ConfirmDepositUseCase
import unnamed.PostableLiveData
import unnamed.RequestDepositUseCase
import unnamed.SettingsRepository
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithDefaults

class OtpViewModel(
    internal var otpData: OTPData,
    private val settings: SettingsRepository,
    internal val confirmUseCase: ConfirmDepositUseCase,
    private val requestUseCase: RequestDepositUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    sealed interface ScreenAction {
        data object Back : ScreenAction
    }

    val navEvents = SingleLiveEvent<ScreenAction>()
    val loading = PostableLiveData(false)
    /**
     * With no replay, an event emitted while no collector is subscribed is lost; it is internal so
     * the helper classes can emit to it.
     */
    internal val effects = MutableSharedFlow<OTPEvent>()
    val effectFlow = effects.asSharedFlow()

    val enteredCode = PostableLiveData("")
    /**
     * SubmitCodeCoroutine increments this count, and submitCode does not reset it.
     */
    internal val attempts = PostableLiveData(0)

    private val timer: CountDownTimer

    init {
        // Navigates back once five minutes have passed.
        timer = object : CountDownTimer(300_000, 1_000) {
            // The timer ticks every second, but the ticks are ignored; only the finish matters.
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                navigateBack()
            }
        }.start()
    }

    fun navigateBack() {
        launchFlowWithDefaults { navEvents.value = ScreenAction.Back }
    }

    override fun onCleared() {
        // Stops the countdown so onFinish cannot post navigation for a cleared model.
        timer.cancel()
        super.onCleared()
    }

    /** The screen's confirm button: the typed code goes to the cashier ([SubmitCodeCoroutine]). */
    fun submit() {
        launchFlowWithDefaults(
            onLoading = loading::setValue,
            onError = { ErrorEventEmitter(this@OtpViewModel, it).emit() }
        ) { SubmitCodeCoroutine(this@OtpViewModel).run() }
    }

    fun submitCode() {
        launchFlowWithDefaults(
            onLoading = loading::setValue,
            onError = { ErrorEventEmitter(this@OtpViewModel, it).emit() }
        ) {
            // userId and card are sent as null; the other fields come from the current otpData.
            val response = requestUseCase.request(
                amount = otpData.amount,
                bankId = otpData.bankId,
                userId = null,
                paymentMethod = otpData.paymentMethod,
                card = null,
                phoneNumber = otpData.phoneNumber,
            )

            if (response is RequestDepositUseCase.Result.Success)
                // Copies every field except requestId, so a later SubmitCodeCoroutine confirms
                // against the new request.
                otpData = OTPData(
                    amount = otpData.amount,
                    bankId = otpData.bankId,
                    requestId = response.requestId,
                    imageUrl = otpData.imageUrl,
                    phoneNumber = otpData.phoneNumber,
                    paymentMethod = otpData.paymentMethod,
                )
            else {
                effects.emit(OTPEvent.ShowError(AppError.UnknownError))
            }
        }
    }

}
