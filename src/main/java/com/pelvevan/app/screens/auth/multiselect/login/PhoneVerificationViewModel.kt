/*
 * Drives the phone step of login or registration: it validates two text inputs, requests a mobile
 * PIN through dokobitRepository, records the prefixed number in registerData and emits a
 * FlowAction carrying the returned pin. flowMode is fixed at construction. It selects the title
 * and back button, the action string sent with the request, and whether the number is also checked
 * through phoneVerifier. requestPin is the entry point: it calls validatePin, which calls
 * validatePhone, and only a fully successful validation reaches the network.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.DokobitReceivePin
import com.pelvevan.domain.models.auth.RegisterDataBundle
import unnamed.AppSettings
import unnamed.AuthError
import unnamed.BaseViewModel4
import unnamed.DokobitClient
import unnamed.EqualityMatcher
import unnamed.ErrorTranslationKeys
import unnamed.ValidationError as ErrorMessage
import unnamed.FeatureFlags
import unnamed.FieldKey
import unnamed.LoginUseCase2
import unnamed.Navigator
import unnamed.PhoneNumberValidator
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.ValidationResult
import unnamed.launchFlowWithDefaults
import unnamed.requireValue
import unnamed.triggerError

class PhoneVerificationViewModel constructor(
    val flowMode: FlowMode,
    val dokobitRepository: DokobitClient,
    val config: FeatureFlags,
    val registerData: RegisterDataBundle,
    val phoneVerifier: LoginUseCase2,
    val navigator: Navigator
) : BaseViewModel4() {

    sealed class FlowAction {
        data object Back : FlowAction()
        data object Close : FlowAction()
        data class Login(val code: String) : FlowAction()
        data class Register(val code: String) : FlowAction()
    }

    val events = SingleLiveEvent<FlowAction>()

    /** The translation keys of the errors the M-signature screen shows. */
    val errorMapper = ErrorTranslationKeys

    /**
     * LiveData - Phone number input, UI to view model
     */
    val phoneNumber = PostableLiveData<String>()
    /**
     * LiveData - Phone number input, view model to ui
     */
    val phoneValidation = PostableLiveData<ValidationResult>()
    val phoneValidator = EqualityMatcher(config.phonePattern())

    /**
     * LiveData - Pin code input, UI to view model
     */
    val pinCode = PostableLiveData<String>()
    /**
     * LiveData - Pin code input, view model to ui
     */
    val pinValidation = PostableLiveData<ValidationResult>()
    /**
     * Validates the pinCode input against the phone minimum and maximum lengths from config; the
     * third argument is passed as true.
     */
    val pinFormatter = PhoneNumberValidator(config.phoneMinLength(), config.phoneMaxLength(), true)

    /**
     * LiveData - UI state input, view model to ui
     */
    val titleRes = PostableLiveData<Int>()

    /**
     * LiveData - UI state input
     */
    val showBack = PostableLiveData<Boolean>()


    init {
        // LoginFlowMode shows the back button and the short title, and any other mode hides back
        // and uses the full title.
        if (flowMode == FlowMode.LoginFlowMode) {
            showBack.postValueOnMain(true)
            titleRes.postValueOnMain(R.string.step_phone_short)
        } else {
            showBack.postValueOnMain(false)
            titleRes.postValueOnMain(R.string.step_phone)
        }
    }

    suspend fun validatePin(): Boolean {
        // Both inputs are validated and both results are set before returning, so the screen can
        // show an error on each field at once.
        pinValidation.setValue(pinFormatter.validate(pinCode.value))
        val phone = phoneNumber.value
        val validatePattern = phoneValidator.match(phone)
        val validatePhone = validatePhone(validatePattern, phone)
        phoneValidation.setValue(validatePhone)
        return validatePhone is ValidationResult.NavigationSuccess && pinValidation.value is ValidationResult.NavigationSuccess
    }

    fun requestPin() {
        // setLoading is driven while the block runs, and any exception thrown inside it, including
        // one from the API call, goes to triggerError.
        launchFlowWithDefaults({ setLoading(it) }, this::triggerError) {
            // A failed validation ends the block without a request, because the error states have
            // already been pushed to the validation fields.
            if (!validatePin()) return@launchFlowWithDefaults
            val pinCode = pinCode.requireValue()
            val dialCode = AppSettings.phonePrefix()
            // For example, a prefix "+370" and a pinCode of "61234567" give "+37061234567", which
            // is both sent and stored.
            val concatPhoneNumber = dialCode + pinCode
            val phoneNumber = phoneNumber.requireValue()


            val response = dokobitRepository.api.startDokobitPin(
                DokobitReceivePin(
                    "mobile",
                    phoneNumber,
                    if (flowMode == FlowMode.LoginFlowMode) "login" else "registration",
                    concatPhoneNumber
                )
            )
            // This is written only after the API call returns, so a failed request leaves
            // registerData unchanged.
            registerData.personalData[FieldKey.Phone] = concatPhoneNumber
            events.setValue(
                if (flowMode == FlowMode.LoginFlowMode) FlowAction.Login(
                    response.pin
                ) else FlowAction.Register(response.pin)
            )
        }
    }

    fun onBackClicked() = events.setValue(FlowAction.Back)

    fun onCloseClicked() = events.setValue(FlowAction.Close)

    // During registration a locally valid number is also checked remotely
    suspend fun validatePhone(
        validatePattern: ValidationResult,
        phone: String?
    ) = when {
        // A pattern failure is returned as it is in either mode, and in login mode even a passing
        // pattern is returned without a remote check. Only registration with a passing pattern
        // reaches phoneVerifier.
        validatePattern != ValidationResult.NavigationSuccess || flowMode != FlowMode.RegistrationFlowMode -> validatePattern
        else -> {
            // A null phone skips the remote call and falls through to the null branch below, which
            // reports PhoneInvalid.
            val remoteData = phone?.let { phoneVerifier.checkPhone(it) }
            when (remoteData) {
                is LoginUseCase2.LoginResult.LoginError -> {
                    when (remoteData.error) {
                        AuthError.InvalidCredentialsError -> ValidationResult.InputErrorState(ErrorMessage.PhoneRejected)
                        AuthError.UnauthorizedError -> ValidationResult.InputErrorState(ErrorMessage.PhoneInvalid)
                    }
                }
                is LoginUseCase2.LoginResult.LoginSuccess -> {
                    // A successful lookup that marks the number as not available is still an input
                    // error; an available number keeps the pattern result.
                    if (!remoteData.data.isAvailable) ValidationResult.InputErrorState(ErrorMessage.PhoneInvalid) else validatePattern
                }
                null -> ValidationResult.InputErrorState(ErrorMessage.PhoneInvalid)
            }
        }
    }
}
