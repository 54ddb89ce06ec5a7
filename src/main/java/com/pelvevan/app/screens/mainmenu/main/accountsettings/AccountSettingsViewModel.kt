/*
 * Backs the account settings screen by building its menu rows from the player's profile,
 * assembling switch and visibility state from the login method, biometric state and account info,
 * and turning clicks into one-shot navigation or error events. The view gets its data from two
 * loads. The init block fills settingsItems once from the profile, while observeSettings rebuilds
 * state and can run again, cancelling any earlier run held in loadJob. The toggle handlers only
 * edit the last SettingsUiState held in state, so they do nothing until observeSettings has posted
 * one, and the next reload replaces their edits. Background work goes through
 * launchFlowWithDefaults, whose optional callbacks drive settingsLoading and route failures.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings

import androidx.biometric.BiometricPrompt
import com.pelvevan.app.screens.auth.enter2faCode.FlowType
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.Job
import timber.log.Timber
import javax.crypto.Cipher
import unnamed.AccountInfo
import unnamed.AnalyticsEvent
import unnamed.ContentHolder
import unnamed.AvailabilityState
import unnamed.BaseViewModel4
import unnamed.BiometricSettings
import unnamed.BiometricState
import unnamed.BiometricUiState
import unnamed.ConfigHolder4
import unnamed.ConfigProvider
import unnamed.ConfigRepository
import unnamed.CoordinatorHolder
import unnamed.CredentialType
import unnamed.DeviceAuthHolder
import unnamed.DialogController
import unnamed.EventSink2
import unnamed.FeatureFlags
import unnamed.FetchPolicy
import unnamed.FlowState
import unnamed.FlowUtils
import unnamed.LoginDataEncryptor
import unnamed.LogoutUseCase
import unnamed.ScopeHolder
import unnamed.SettingsItem
import unnamed.SettingsItemType
import unnamed.SettingsItems
import unnamed.SettingsRepository
import unnamed.SettingsSection
import unnamed.SettingsUiState
import unnamed.SingleLiveEvent
import unnamed.SizePickerOptions
import unnamed.SourceHolder3
import unnamed.StateMachine
import unnamed.TwoFactorValidator
import unnamed.UserDataSource
import unnamed.UserStatusChecks
import unnamed.VerificationRepository
import unnamed.ViewModelFlowHelpers.launchFlowWithDefaults

/**
 * Screen data lives only in the flow states and events below, each built from the injected
 * collaborators, so a reload reads them again.
 */
class AccountSettingsViewModel(
    private val biometricStorage: ContentHolder,
    private val verificationRepository: VerificationRepository,
    private val dialogController: DialogController,
    private val profileRepository: UserDataSource,
    private val settingsRepository: SettingsRepository,
    private val configRepository: ConfigRepository,
    private val loginDataEncryptor: LoginDataEncryptor,
    stateMachine: StateMachine,
    configHolder: ConfigHolder4,
    private val resourceProvider: SourceHolder3,
    private val accountRepositoryHolder: CoordinatorHolder,
    val featureFlags: FeatureFlags,
    private val deviceAuth: DeviceAuthHolder,
    private val eventLogger: EventSink2,
    private val accountConfig: SizePickerOptions,
    private val logoutUseCase: LogoutUseCase,
    private val biometricSettings: BiometricSettings,
    private val scope: ScopeHolder,
    private val accountStatus: ConfigProvider,
    private val twoFactorValidator: TwoFactorValidator,
) : BaseViewModel4() {

    /**
     * True while a launch that passes the flag callback is running; logout, observeSettings and
     * the two-factor code request all share it, so overlapping calls toggle one flag.
     */
    private val settingsLoadingState = FlowState<Boolean>()
    val settingsLoading: FlowState<Boolean>
        get() = settingsLoadingState

    private val unusedState = FlowState<Any>()

    /**
     * Written by observeSettings and rewritten in place by the toggle handlers through
     * updateState.
     */
    private val uiState = FlowState<SettingsUiState>()
    val state: FlowState<SettingsUiState>
        get() = uiState

    private val biometricErrorEvent = SingleLiveEvent<Throwable>()
    val biometricError: SingleLiveEvent<Throwable>
        get() = biometricErrorEvent

    private val changePasswordErrorEvent = SingleLiveEvent<Throwable>()
    val changePasswordError: SingleLiveEvent<Throwable>
        get() = changePasswordErrorEvent

    /**
     * Its pair of cipher and login data has the same shape as the pair onBiometricAuthenticated
     * receives.
     */
    private val encryptedLoginEvent = SingleLiveEvent<Pair<Cipher, LoginData>>()
    val encryptedLogin: SingleLiveEvent<Pair<Cipher, LoginData>>
        get() = encryptedLoginEvent

    /**
     * Receives any failure from onTwoFactorCodeClicked's launch, which goes here in place of the
     * error dialog.
     */
    private val twoFactorErrorEvent = SingleLiveEvent<Throwable>()
    val twoFactorError: SingleLiveEvent<Throwable>
        get() = twoFactorErrorEvent

    /**
     * Nullable because the arrow-row fallback posts whatever its lookup finds, including null for
     * a type missing from its map.
     */
    private val navigationEvent = SingleLiveEvent<Destination?>()
    val navigation: SingleLiveEvent<Destination?>
        get() = navigationEvent

    /**
     * Holds the observeSettings run in flight, so that a new call can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null

    /**
     * Starts false and is set once in init from accountConfig.isEnabled(); nothing below changes
     * it afterwards.
     */
    private val progressVisible = FlowState<Boolean>(false)
    val settingsProgress: FlowState<Boolean>
        get() = progressVisible

    /**
     * Has no value until the load started in init completes.
     */
    private val itemsState = FlowState<SettingsItems>()
    val settingsItems: FlowState<SettingsItems>
        get() = itemsState

    /**
     * The analytics view is logged first, the progress flag is set synchronously, and then the row
     * list loads in the background. observeSettings is not started here, so state stays unset
     * until onExit, onPinConfirmed or a direct call runs it.
     */
    init {
        eventLogger.log(AnalyticsEvent.AccountSettingsView)
        progressVisible.value = accountConfig.isEnabled()
        launchFlowWithDefaults(this) {
            itemsState.value = loadSettingsState()
        }
    }

    /**
     * Reads the profile from cache if possible, otherwise from remote, and takes the flow's first
     * value. Validated and verified gives six rows: VERIFICATION header, VERIFICATION arrow,
     * PERSONAL_DETAILS arrow, SECURITY header, CHANGE_PASSWORD arrow and a trailing Divider. If
     * either check fails, for example verified but not validated, the list has four rows, without
     * the VERIFICATION arrow or the Divider.
     */
    private suspend fun loadSettingsState(): SettingsItems {
        val profile = profileRepository.fetch(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE)
        val unwrappedProfile = FlowUtils.first(profile)
        return if (UserStatusChecks.isValidated(unwrappedProfile.validatorStatus) && unwrappedProfile.verified) {
            val items = listOf(
                SettingsItem.Header(SettingsSection.VERIFICATION),
                SettingsItem.Arrow(SettingsItemType.VERIFICATION),
                SettingsItem.Arrow(SettingsItemType.PERSONAL_DETAILS),
                SettingsItem.Header(SettingsSection.SECURITY),
                SettingsItem.Arrow(SettingsItemType.CHANGE_PASSWORD, hasDivider = true),
                SettingsItem.Divider()
            )
            SettingsItems(items)
        } else {
            val items = listOf(
                SettingsItem.Header(SettingsSection.VERIFICATION),
                SettingsItem.Arrow(SettingsItemType.PERSONAL_DETAILS),
                SettingsItem.Header(SettingsSection.SECURITY),
                SettingsItem.Arrow(SettingsItemType.CHANGE_PASSWORD, hasDivider = true)
            )
            SettingsItems(items)
        }
    }

    /**
     * Entering the screen triggers no work.
     */
    override fun onEnter() {}

    /**
     * Each exit reruns observeSettings, which cancels any load still in flight.
     */
    override fun onExit() {
        observeSettings()
    }

    /**
     * This runs the logout use case and then posts Destination.Logout. It is
     * reached from the Logout action. The loading flag reflects
     * the call while it runs.
     */
    private fun onLogoutClicked() {
        // The loading flag covers both the use case and the post, so if execute throws, the Logout
        // navigation is skipped.
        launchFlowWithDefaults(this, { flag -> settingsLoadingState.value = flag }) {
            logoutUseCase.execute(AnalyticsEvent.LogoutButton)
            navigationEvent.post(Destination.Logout)
        }
    }

    /**
     * Dispatches the three action kinds: Logout, a menu row click and ClearPinHash. A clicked row
     * that is not an arrow is only logged.
     */
    fun onItemClicked(action: AccountSettingsAction) {
        when (action) {
            AccountSettingsAction.Logout -> onLogoutClicked()
            is AccountSettingsAction.MenuItemClicked -> {
                when (val item = action.item) {
                    is SettingsItem.Arrow -> {
                        // CHANGE_PASSWORD is handled by the first one-entry map; every other type
                        // yields null there, so run looks it up in the second map. For example,
                        // CHANGE_PHONE posts ChangePhone, while a type absent from both maps, such
                        // as VERIFICATION, posts null.
                        val itemType = item.type
                        mapOf(
                            Pair(
                                SettingsItemType.CHANGE_PASSWORD,
                                {
                                    navigationEvent.post(Destination.ChangePassword)
                                    // Returning Unit keeps the invoke result non-null, so the
                                    // elvis fallback is skipped once the password row has
                                    // navigated.
                                    Unit
                                }
                            )
                        )[itemType]
                            ?.invoke()
                            ?: run {
                                Timber.e("[AccountSettingsViewModel] arrowItemClicked not handled")
                                val destination = mapOf(
                                    Pair(
                                        SettingsItemType.CHANGE_PERSONAL,
                                        Destination.PersonalData
                                    ),
                                    Pair(
                                        SettingsItemType.CHANGE_JOB,
                                        Destination.JobDescription
                                    ),
                                    Pair(
                                        SettingsItemType.DELETE_ACCOUNT,
                                        Destination.DeleteAccount
                                    ),
                                    Pair(
                                        SettingsItemType.COMMUNICATIONS,
                                        Destination.Communications
                                    ),
                                    Pair(
                                        SettingsItemType.REQUIRED_DOCUMENTS,
                                        Destination.UploadDocuments
                                    ),
                                    Pair(
                                        SettingsItemType.CHANGE_ADDRESS,
                                        Destination.ChangeAddress
                                    ),
                                    Pair(
                                        SettingsItemType.CHANGE_PHONE,
                                        Destination.ChangePhone
                                    ),
                                    Pair(
                                        SettingsItemType.REMOTE_GAMBLING_CONTRACT,
                                        Destination.RemoteGambling
                                    ),
                                    Pair(
                                        SettingsItemType.PLAY_LIMITS,
                                        Destination.PlayLimits
                                    ),
                                    Pair(
                                        SettingsItemType.CHANGE_MARKETING,
                                        Destination.ChangeMarketing
                                    ),
                                    Pair(
                                        SettingsItemType.PERSONAL_DETAILS_KYC,
                                        Destination.PersonalDetailsKyc
                                    ),
                                    Pair(
                                        SettingsItemType.PERSONAL_DETAILS,
                                        Destination.PersonalDetailsInfo
                                    ),
                                    Pair(
                                        SettingsItemType.CHANGE_PIN,
                                        Destination.ChangePin
                                    ),
                                    Pair(
                                        SettingsItemType.FORGOT_PIN,
                                        Destination.ConfirmPinReset
                                    )
                                )[itemType]
                                // A type missing from this map is logged a second time, and the
                                // null is still posted.
                                if (destination == null) {
                                    Timber.e("[AccountSettingsViewModel] arrowItemClicked not handled")
                                }
                                navigationEvent.post(destination)
                            }
                    }

                    else -> Timber.e("[AccountSettingsViewModel] accountSettingsItemClicked not handled")
                }
            }

            AccountSettingsAction.ClearPinHash -> {
                // Passes no loading or error callback, so the clear runs without the loading flag
                // and a failure gets launchFlowWithDefaults's default handling.
                launchFlowWithDefaults(this) {
                    verificationRepository.clearPinHash()
                }
            }
        }
    }

    fun observeSettings() {
        loadJob?.cancel()
        // Failures are passed to showErrorDialog, and the loading flag follows the run.
        loadJob = launchFlowWithDefaults(this, { flag -> settingsLoadingState.value = flag }, ::showErrorDialog) {
            // Login method ordinal 1 is login and password, ordinal 2 is PIN
            val currentStatus = accountStatus.loginMethod()
            // Starts from whether biometricStorage currently reports Available.
            var isUPAvailable =
                biometricStorage.content.state is AvailabilityState.Available

            // Only when the login method ordinal is 1 or 2 can isUPAvailable stay true, and for
            // ordinal 2 biometric login must also be enabled; any other method forces it false,
            // whatever biometricStorage reports.
            if (currentStatus.ordinal != 1 &&
                (currentStatus.ordinal != 2 || !biometricSettings.isBiometricEnabled())
            ) {
                isUPAvailable = false
            }

            // Reads the login method a second time for the biometric check. Ordinal 1 with the
            // LOGIN_AND_PASSWORD state in Encrypt gives isBio true; ordinal 2 needs the PIN state
            // to be Decrypt; any other ordinal gives false.
            val bioState = accountStatus.loginMethod()
            val isBio = when (bioState.ordinal) {
                1 -> {
                    val encryptState = verificationRepository.biometricState(CredentialType.LOGIN_AND_PASSWORD)
                    encryptState is BiometricState.Encrypt
                }
                2 -> {
                    val pinState = verificationRepository.biometricState(CredentialType.PIN)
                    pinState is BiometricState.Decrypt
                }
                else -> false
            }

            // With KYC disabled, no repository call is made, and a default AccountInfo feeds every
            // info-based flag.
            val info = if (!accountStatus.isKycEnabled()) {
                AccountInfo()
            } else {
                accountRepositoryHolder.repository.loadInfo()
            }

            // When device authentication is unavailable, the state is built with false in place of
            // info.biometricLoginAllowed.
            val biometricUi = if (deviceAuth.value.isAvailable()) {
                BiometricUiState(info.biometricLoginAllowed, true, false)
            } else {
                BiometricUiState(false, false, true)
            }

            // Arguments are positional up to pinStored. info.showAppSettings fills both the third
            // and the thirteenth slots, and the false literals stay fixed whatever the account
            // info says.
            val settingsState = SettingsUiState(
                isUPAvailable,
                isBio,
                info.showAppSettings,
                false,
                info.showNotifications,
                false,
                info.showCommunications,
                false,
                info.showSelfExclusion,
                info.showCustomerCard,
                biometricUi,
                info.showPlayLimits,
                info.showAppSettings,
                info.showDeleteAccount,
                false,
                false,
                pinStored = verificationRepository.hasPin(),
            )

            // Published through postValueOnMain; the toggle handlers later read it back through
            // uiState.value.
            uiState.postValueOnMain(settingsState)
        }
    }

    // The rows and switches of the screen's classic layout: a row opens its screen, a switch
    // shows its new value until the next load.
    fun onTournamentsClicked() = navigationEvent.post(Destination.Tournaments)
    fun onAppSettingsClicked() = navigationEvent.post(Destination.AppSettings)
    fun onNotificationSettingsClicked() = navigationEvent.post(Destination.NotificationSettings)
    fun onBiometricSettingsClicked() = navigationEvent.post(Destination.AppSettings)
    fun onSelfExclusionClicked() = navigationEvent.post(Destination.SelfExclusion)
    fun onCustomerCardClicked() = navigationEvent.post(Destination.CustomerCard)
    fun onConfirmPinClicked() = navigationEvent.post(Destination.ConfirmPin)
    // The operator sends the code before its screen opens; a refusal is the screen's two-factor error (twoFactorError).
    fun onTwoFactorCodeClicked() {
        // The loading flag covers both the code request and the post; if requestCode throws, no
        // navigation happens.
        launchFlowWithDefaults(this, { flag -> settingsLoadingState.value = flag }, { twoFactorErrorEvent.post(it) }) {
            twoFactorValidator.requestCode()
            navigationEvent.post(Destination.Enter2faCode(FlowType.ENABLE_2FA))
        }
    }
    fun onForgotPinConfirmed() = navigationEvent.post(Destination.ConfirmPinReset)
    /**
     * Reruns the full load, so pinStored is read again from verificationRepository.hasPin().
     */
    fun onPinConfirmed() = observeSettings()
    fun onMarketingChanged(enabled: Boolean) = navigationEvent.post(Destination.ChangeMarketing)
    /**
     * Like the other toggles below, this changes only the in-memory state; the next
     * observeSettings run overwrites it.
     */
    fun onQuickLoginChanged(enabled: Boolean) = updateState { it.copy(quickLoginEnabled = enabled) }
    fun onPushNotificationsChanged(enabled: Boolean) = updateState { it.copy(pushNotificationsEnabled = enabled) }
    fun onTwoFactorChanged(enabled: Boolean) = updateState { it.copy(twoFactorEnabled = enabled) }
    fun onNewsletterChanged(enabled: Boolean) = updateState { it.copy(newsletterEnabled = enabled) }
    fun onEmailChanged(enabled: Boolean) = updateState { it.copy(emailEnabled = enabled) }
    fun onSmsChanged(enabled: Boolean) = updateState { it.copy(smsEnabled = enabled) }
    fun onBiometricChanged(enabled: Boolean) =
        updateState { it.copy(biometric = it.biometric.copy(allowed = enabled)) }

    /**
     * Does nothing while uiState has no value, that is, before a state has been posted; otherwise
     * it replaces the value with the changed copy.
     */
    private fun updateState(change: (SettingsUiState) -> SettingsUiState) {
        uiState.value?.let { uiState.value = change(it) }
    }

    /** The prompt accepted the player: the login data is kept under the prompt's cipher. */
    fun onBiometricAuthenticated(result: BiometricPrompt.AuthenticationResult, pair: Pair<Cipher, LoginData>) {
        // Falls back to the cipher from the pair when the result carries no crypto object or
        // cipher.
        loginDataEncryptor.encryptAndSave(pair.second, result.cryptoObject?.cipher ?: pair.first)
    }

    /**
     * These are the navigation targets the view reads from navigation. ResetPassword carries an
     * email, Enter2faCode carries a flow type, and the rest carry no data.
     */
    sealed interface Destination {
        data object AppSettings : Destination
        data object ChangeAddress : Destination
        data object ChangeMarketing : Destination
        data object ChangePassword : Destination
        data object ChangePhone : Destination
        data object CloseMenu : Destination
        data object ForgotPin : Destination
        data object SessionLimits : Destination
        data object SetNewPassword : Destination
        data object Tournaments : Destination
        data object ChangePin : Destination
        data object Communications : Destination
        data object ConfirmPin : Destination
        data object ConfirmPinReset : Destination
        data object CustomerCard : Destination
        data object DeleteAccount : Destination
        data class Enter2faCode(val flowType: FlowType) : Destination
        data object JobDescription : Destination
        data object Logout : Destination
        data object NotificationSettings : Destination
        data object PersonalData : Destination
        data object PersonalDetails : Destination
        data object PersonalDetailsInfo : Destination
        data object PersonalDetailsKyc : Destination
        data object PlayLimits : Destination
        data object RemoteGambling : Destination
        data object SelfExclusion : Destination
        data object UploadDocuments : Destination

        data class ResetPassword(
            val email: String
        ) : Destination
    }
}
