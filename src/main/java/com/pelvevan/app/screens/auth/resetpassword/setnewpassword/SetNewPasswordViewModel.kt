/*
 * Holds the state of a form that sets a new password, either with a reset code or as a required
 * change, validates each field as the player types and submits through SubmitNewPasswordJob.
 * onAction stores each edit, and password edits re-run the rule check and the repeat check.
 * canSubmit combines the password, code and repeat states and gates every submit path. The init
 * block picks title and message resources and, for a required change, loads a stored password into
 * the confirmation field once. Results go out on two channels: events for the form screen and
 * navigation for the reset-link screen.
 */
package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import androidx.lifecycle.MediatorLiveData
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs.PasswordField
import unnamed.AccountRepository
import unnamed.AccountRepositoryImpl as ProfileRepository
import unnamed.ValidationResult as ActionScope
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.Clock as CodeSender
import unnamed.CredentialsRepository
import unnamed.DialogController
import unnamed.ExpectedPasswordProvider
import unnamed.MatchValidator
import unnamed.NonNullHolder
import unnamed.PasswordRuleValidator
import unnamed.PostableLiveData
import unnamed.RecoveryRepository as ResetPasswordRepository
import unnamed.SingleLiveEvent
import unnamed.UiConfig
import unnamed.FetchPolicy
import kotlinx.coroutines.flow.first
import com.pelvevan.domain.models.user.UserCanPlayStatus
import unnamed.launchFlowWithDefaults

/**
 * ViewModel para la pantalla de establecer contraseña nueva
 * Maneja el flujo de reset de password y cambio obligatorio de password
 */
class SetNewPasswordViewModel(
    args: SetNewPasswordArgs,
    val resetPasswordRepository: ResetPasswordRepository,
    val credentialsRepository: CredentialsRepository,
    val dialogController: DialogController,
    val sessionStore: NonNullHolder,
    private val codeSender: CodeSender,
    private val profileRepository: ProfileRepository,
    private val accountRepository: AccountRepository,
    val passwordPolicy: UiConfig
) : BaseViewModel() {

    val resetPasswordCode: String = args.resetPasswordCode
    val email: String = args.email
    val mustChangePassword: Boolean = args.mustChangePassword
    val isOptionalChange: Boolean = !mustChangePassword // Si no es obligatorio, entonces es opcional

    val events = SingleLiveEvent<ResetEvent>()
    val newPassword = PostableLiveData<String>()
    val passwordInput = PostableLiveData<String>()
    val confirmationCode = PostableLiveData<String>()
    val newPasswordState = PostableLiveData<ActionScope>()
    val passwordInputState = PostableLiveData<ActionScope>()
    val codeState = PostableLiveData<ActionScope>()
    val isLoading = PostableLiveData(false)
    val errorEvents = SingleLiveEvent<Throwable>()
    /**
     * A reset code stands in for the confirmation field, so the field type starts as NONE whenever
     * one was passed and only otherwise follows the arguments.
     */
    val confirmationType = PostableLiveData(
        if (resetPasswordCode.isNotEmpty()) PasswordField.NONE else args.confirmationType
    )
    val showSuccessDialog = PostableLiveData(false)
    val prefilledCode = PostableLiveData<String>("")

    // Validadores
    private val passwordRegex = PasswordRuleValidator(
        pattern = ".{10,127}",
        rules = passwordPolicy.passwordRules()
    )
    private val matchValidator = MatchValidator(
        ExpectedPasswordProvider(this)
    )

    val titleResId: Int
    val messageResId: Int

    // The player's language, for the FAQ page's address.
    var loadedCode = ""
        private set

    init {
        val confirmType = args.confirmationType

        // The arguments' type, not the adjusted confirmationType, decides here; -1 is used where
        // the type has no title, and NONE gets a title only for a required change.
        titleResId = when (confirmType) {
            PasswordField.NONE -> if (mustChangePassword) R.string.resetPassword_savePassword else -1
            PasswordField.LAST_NAME -> R.string.resetPassword_confirmLastNameTitle
            PasswordField.DATE_OF_BIRTH -> -1
            PasswordField.OLD_PASSWORD -> -1
        }

        messageResId = when (confirmType) {
            // For NONE, the confirm-new-password message is used only when the change is required
            // and the brand is not Betsson; every other NONE case gets the save-password message.
            PasswordField.NONE -> if (mustChangePassword && Brand.current != Brand.Betsson) {
                R.string.resetPassword_confirmNewPassword_message
            } else {
                R.string.resetPassword_savePassword_message
            }
            PasswordField.LAST_NAME -> R.string.resetPassword_confirmLastNameMessage
            PasswordField.DATE_OF_BIRTH -> -1
            PasswordField.OLD_PASSWORD -> -1
        }

        // With a reset code there is nothing to confirm, so the code check is marked passed at
        // once and canSubmit then depends only on the two password states.
        if (resetPasswordCode.isNotEmpty()) {
            codeState.value = ActionScope.NavigationSuccess
        }

        // Runs asynchronously after construction, so loadedCode and prefilledCode are empty until
        // it finishes; any failure shows an error dialog.
        launchFlowWithDefaults(
            onError = { showErrorDialog(it) }
        ) {
            loadedCode = accountRepository.getCurrentIso().orEmpty()
            
            // The stored password is read and then deleted, so it can prefill the field only once;
            // a non-empty value switches the field type to NONE and becomes the confirmation code,
            // while an empty one leaves the form as it was.
            if (mustChangePassword) {
                prefilledCode.value = profileRepository.getUserPassword()
                profileRepository.deleteUserPassword()
                
                if (prefilledCode.value != "") {
                    confirmationType.value = PasswordField.NONE
                    confirmationCode.value = prefilledCode.value
                }

                // The success dialog flag is raised only for a required change outside Betsson.
                if (Brand.current != Brand.Betsson) {
                    showSuccessDialog.value = true
                }
            }
        }
    }

    /**
     * Verifica si el formulario puede ser enviado
     */
    fun canSubmit(): Boolean {
        // && binds tighter than ||, so the code passes when the policy requires a code and one is
        // typed, or when codeState is ActionScope.NavigationSuccess; e.g. with a reset code passed
        // in, codeState is set in init and the code passes whatever the policy says.
        val passwordValid = newPasswordState.value is ActionScope.NavigationSuccess
        val codeValid = passwordPolicy.requiresConfirmationCode() && !confirmationCode.value.isNullOrEmpty() 
            || codeState.value is ActionScope.NavigationSuccess
        val matchValid = passwordInputState.value is ActionScope.NavigationSuccess

        return passwordValid && codeValid && matchValid
    }

    /**
     * Envía el código/token
     */
    fun submitCode() {
        launchFlowWithDefaults(
            onError = { triggerError(it) }
        ) {
            // The job reads this view model's fields and sets events to Success before returning,
            // so Close is set right after Success; a thrown error skips Close and reaches
            // errorEvents.
            SubmitNewPasswordJob(this@SetNewPasswordViewModel).submit()
            events.value = ResetEvent.Close
        }
    }

    /**
     * Maneja cambios en el focus del campo de password
     */
    fun onPasswordFocusChanged(hasFocus: Boolean) {
        // The repeat field is re-checked only when focus arrives, against whatever repeat text is
        // stored at that moment.
        if (hasFocus) {
            passwordInputState.value = matchValidator.convert(passwordInput.value)
        }
        if (resetPasswordCode.isNotEmpty()) {
            codeState.value = ActionScope.NavigationSuccess
        }
    }

    /** What the player does on the form. */
    fun onAction(event: SetNewPasswordEvent) {
        when (event) {
            is SetNewPasswordEvent.OnNewPasswordChange -> {
                newPassword.value = event.value
                newPasswordState.value = passwordRegex.validate(event.value)
                // A repeat that matched the old password must be checked again after the password
                // changes, but only once a repeat has been entered.
                passwordInput.value?.let { passwordInputState.value = matchValidator.convert(it) }
            }
            is SetNewPasswordEvent.OnPasswordRepeatChange -> {
                passwordInput.value = event.value
                passwordInputState.value = matchValidator.convert(event.value)
            }
            is SetNewPasswordEvent.OnCurrentPasswordChange -> confirmationCode.value = event.value
            // Submit is ignored while canSubmit is false.
            SetNewPasswordEvent.Submit -> if (canSubmit()) submitCode()
            SetNewPasswordEvent.Back -> events.value = ResetEvent.Back
            SetNewPasswordEvent.Close -> events.value = ResetEvent.Close
            // A required change left undone: back to the login.
            SetNewPasswordEvent.Logout -> events.value = ResetEvent.Login
            SetNewPasswordEvent.ShowFaq -> events.value = ResetEvent.Faq
            SetNewPasswordEvent.ContactUs -> events.value = ResetEvent.ContactUs
            is SetNewPasswordEvent.Unknown -> Unit
        }
    }

    private fun triggerError(throwable: Throwable) {
        errorEvents.value = throwable
    }

    // The reset link's screen (SetNewPasswordDeeplinkFragment): its button state and where it goes.
    val navigation = SingleLiveEvent<Navigation>()
    /**
     * The button state is recomputed from canSubmit whenever any of the three states or the typed
     * code changes, and it has no value until one of them emits.
     */
    val continueButtonState = MediatorLiveData<Boolean>().apply {
        listOf(newPasswordState, passwordInputState, codeState).forEach { addSource(it) { value = canSubmit() } }
        addSource(confirmationCode) { value = canSubmit() }
    }
    /**
     * Empty until the init load completes, or when no value was found.
     */
    val webPageQuery: String get() = loadedCode

    fun onContinueTapped() {
        // Same gate as the Submit event, for the reset-link screen.
        if (!canSubmit()) return
        launchFlowWithDefaults(onError = { triggerError(it) }) {
            SubmitNewPasswordJob(this@SetNewPasswordViewModel).submit()
            navigation.value = Navigation.PasswordResetSuccess
        }
    }

    fun onLoginNavigation() {
        navigation.value = Navigation.Login
    }

    fun onCloseButtonTapped() {
        navigation.value = Navigation.Close
    }

    /**
     * After the reset's notice, by the player's status as the app last read it (as the login reads
     * it): a player the operator excludes sees the exclusion notice, one who may play returns to the
     * lobby, and without a status the login follows.
     */
    fun onSuccessPopupClosed() {
        // A failure while reading the status also leads to the login.
        launchFlowWithDefaults(onError = { navigation.value = Navigation.Login }) {
            // first() takes only the first emission, which the policy may serve from cache.
            val canPlay = accountRepository.getUserStatus(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE).first().canPlay
            navigation.value = when (canPlay) {
                UserCanPlayStatus.SELF_EXCLUDED, UserCanPlayStatus.REGULATORY_EXCLUDED -> Navigation.ExclusionFromGaming(canPlay)
                UserCanPlayStatus.CAN_PLAY -> Navigation.Lobby
                else -> Navigation.Login
            }
        }
    }

    /**
     * Destinations posted on navigation for the reset-link screen.
     */
    sealed interface Navigation {
        data object Close : Navigation
        data object PasswordResetSuccess : Navigation
        data object Login : Navigation
        class LoginSheet : Navigation
        data class ExclusionFromGaming(val userCanPlayStatus: UserCanPlayStatus) : Navigation
        data object OpenWebPage : Navigation
        data class ExternalLink(val url: String) : Navigation
        data object Lobby : Navigation
    }

    /**
     * Outcomes posted on events for the form screen.
     */
    sealed interface ResetEvent {
        class IdleEvent : ResetEvent
        data object Success : ResetEvent
        data object Back : ResetEvent
        data object Login : ResetEvent
        data object Faq : ResetEvent
        data object ContactUs : ResetEvent
        data object Close : ResetEvent
    }
}
