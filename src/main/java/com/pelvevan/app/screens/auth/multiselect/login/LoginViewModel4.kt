/*
 * Backs a personal-code entry screen shared by the login and registration flows, with flowMode
 * choosing the title, the back button and the request type. onCodeChanged stores the typed code.
 * submitCode then runs validateCode, which posts an ActionScope to result. In the registration
 * flow a locally valid code is also checked by the PIN verifier. Only a NavigationSuccess leads to
 * a PIN request to the auth API, and the returned pin is sent as a one-shot Navigation event.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.DokobitReceivePin
import unnamed.ValidationResult as ActionScope
import unnamed.BaseViewModel4
import unnamed.DokobitClient
import unnamed.EqualityMatcher
import unnamed.ValidationError as ErrorMessage
import unnamed.ErrorTranslationKeys
import unnamed.FeatureFlags
import unnamed.LoginUseCase2
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.launchWithLoading
import unnamed.requireValue
import unnamed.triggerError

class LoginViewModel4(
    val flowMode: FlowMode,
    private val authApi: DokobitClient,
    private val featureFlags: FeatureFlags,
    private val pinVerifier: LoginUseCase2,
    val errorTranslationKeys: ErrorTranslationKeys
) : BaseViewModel4() {

    val navigationEvents = SingleLiveEvent<Navigation>()

    val code = PostableLiveData<String>()
    val result = PostableLiveData<ActionScope>()

    val codeValidator = EqualityMatcher(featureFlags.codeValidationRules())
    val titleRes = PostableLiveData<Int>()
    val backVisible = PostableLiveData<Boolean>()

    /**
     * Only LoginFlowMode shows the back button with the login title. Every other mode, including
     * SignDocumentsFlowMode, hides it and uses the registration title.
     */
    init {
        if (flowMode == FlowMode.LoginFlowMode) {
            backVisible.postValueOnMain(true)
            titleRes.postValueOnMain(R.string.confirmation_code_login_title)
        } else {
            backVisible.postValueOnMain(false)
            titleRes.postValueOnMain(R.string.confirmation_code_registration_title)
        }
    }

    /** The personal code as typed. */
    fun onCodeChanged(value: String, hasFocus: Boolean) {
        code.value = value
    }

    fun submitCode() {
        // The loading flag is toggled around the block. Any exception from validation or the API
        // call is passed to triggerError instead of navigating.
        launchWithLoading(
            this,
            onLoading = { isLoading -> setLoading(isLoading) },
            onError = this::triggerError
        ) {
            // When validation fails, nothing is requested or emitted, and the error state has
            // already been posted to result.
            if (validateCode()) {
                val codeVerification = DokobitReceivePin(
                    method = "smartid",
                    personalCode = code.requireValue(),
                    type = if (flowMode == FlowMode.LoginFlowMode) "login" else "registration"
                )
                val result = authApi.api.startDokobitPin(codeVerification)

                // The event type follows flowMode, and both variants carry the pin returned by the
                // API, not the personal code.
                val navAction = if (flowMode == FlowMode.LoginFlowMode) {
                    Navigation.Login(result.pin)
                } else {
                    Navigation.Register(result.pin)
                }
                navigationEvents.value = navAction
            }
        }
    }

    private suspend fun validateCode(): Boolean {
        val enteredCode = code.value
        // The local matcher runs first, and resolveResult only changes a NavigationSuccess. For
        // example, a code the matcher rejects keeps its error, while in registration an accepted
        // code whose verifier reports an invalid result becomes InputErrorState(Invalid).
        val validation = codeValidator.match(enteredCode).resolveResult(enteredCode)
        result.setValue(validation)
        return validation is ActionScope.NavigationSuccess
    }

    // In the registration flow a locally valid code is also checked by the PIN verifier.
    private suspend fun ActionScope?.resolveResult(enteredCode: String?): ActionScope? {
        // Non-success results, including a null from the matcher, are returned unchanged.
        if (this != ActionScope.NavigationSuccess) return this

        // Only RegistrationFlowMode consults the verifier. Other modes trust the local match.
        if (flowMode == FlowMode.RegistrationFlowMode) {
            // A null code skips the verifier, leaving verification null, which the null branch
            // maps to Invalid.
            val verification = enteredCode?.let { pinVerifier.verify(it) }
            return when (verification) {
                is LoginUseCase2.LoginResult.LoginSuccess -> {
                    // A verifier success still fails when its data reports valid as false.
                    if (!verification.data.valid) {
                        ActionScope.InputErrorState(ErrorMessage.Invalid)
                    } else {
                        this
                    }
                }
                is LoginUseCase2.LoginResult.LoginError -> {
                    when (verification.error) {
                        LoginUseCase2.LoginResult.Error.EmptyPin -> ActionScope.InputErrorState(
                            ErrorMessage.Empty)
                        LoginUseCase2.LoginResult.Error.InvalidPin -> ActionScope.InputErrorState(
                            ErrorMessage.Invalid)
                    }
                }
                null -> ActionScope.InputErrorState(ErrorMessage.Invalid)
            }
        } else {
            return this
        }
    }

    sealed class Navigation {
        data class Login(val code: String) : Navigation()
        data class Register(val code: String) : Navigation()
        data object Close : Navigation()
        data object Back : Navigation()
    }
}
