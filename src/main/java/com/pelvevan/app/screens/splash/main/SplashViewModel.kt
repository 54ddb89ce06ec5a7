package com.pelvevan.app.screens.splash.main

import androidx.lifecycle.LiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.TermsMode
import com.pelvevan.domain.models.content.RemoteLocale
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AppUpdateState
import unnamed.AnalyticsTracker
import unnamed.AppInfoProvider
import unnamed.ConfigProvider
import unnamed.DeepLinkRouter
import unnamed.EventContainer
import unnamed.FlagHolder
import unnamed.NetworkMonitor
import unnamed.PreferencesStorage
import unnamed.ResetUseCase
import unnamed.ResourceProvider
import unnamed.SdkManager
import unnamed.SplashDialog
import unnamed.StateHolderWrapper
import unnamed.TranslationStore
import unnamed.UserDataUseCase
import unnamed.BaseViewModel4
import unnamed.CheckTermsUseCase
import unnamed.CoroutineLookupAdapter
import unnamed.CrashReporter
import unnamed.SplashStartupLambda
import unnamed.StringValueBase
import unnamed.FlowState
import unnamed.GetLocalesUseCase
import unnamed.GetProvincesUseCase
import unnamed.InitThirdPartyUseCase
import unnamed.IsLoggedInUseCase
import unnamed.LocationCheckResult
import unnamed.LocationStatusSource
import unnamed.LockScreenController
import unnamed.LockType
import unnamed.LogoutUseCase
import unnamed.SaveLocaleUseCase
import unnamed.SecuritySettings
import unnamed.SessionStateUseCase
import unnamed.SingleLiveEvent
import unnamed.StringKeys
import unnamed.TokenUseCase
import unnamed.TranslationsCacheUseCase
import unnamed.ValidateAuthUseCase
import unnamed.launchFlowWithDefaults

class SplashViewModel(
    stateHolder: StateHolderWrapper,
    private val validateAuthUseCase: ValidateAuthUseCase,
    appInfoProvider: AppInfoProvider,
    private val getProvincesUseCase: GetProvincesUseCase,
    private val resetUseCase: ResetUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val initThirdPartyUseCase: InitThirdPartyUseCase,
    private val sdkManager: SdkManager,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val checkTermsUseCase: CheckTermsUseCase,
    resourceProvider: ResourceProvider,
    private val sessionStateUseCase: SessionStateUseCase,
    private val userDataUseCase: UserDataUseCase,
    private val configProvider: ConfigProvider,
    private val tokenUseCase: TokenUseCase,
    internal val getLocalesUseCase: GetLocalesUseCase,
    internal val saveLocaleUseCase: SaveLocaleUseCase,
    private val translationStore: TranslationStore,
    private val translationsCacheUseCase: TranslationsCacheUseCase,
    internal val analyticsTracker: AnalyticsTracker,
    preferencesStorage: PreferencesStorage,
    private val networkMonitor: NetworkMonitor,
    private val deepLinkRouter: DeepLinkRouter,
    val flagHolder: FlagHolder,
    private val securitySettings: SecuritySettings,
    private val lockScreenController: LockScreenController,
    private val locationStatusSource: LocationStatusSource,
    /** The operator's version info (its update file), which the start compares with the build's version. */
    internal val versionLookup: CoroutineLookupAdapter,
    internal val crashReporter: CrashReporter,
    /** The onboarding's stored status ([OnboardingStatusStorage]): "finished" once the player went through it. */
    private val onboardingStatus: StringValueBase,
) : BaseViewModel4() {

    /** What the splash shows next; the screen follows each effect once. */
    @JvmField
    val effectEvent = SingleLiveEvent<SplashEffect>()
    val dialogEvent = SingleLiveEvent<SplashDialog>()
    val navigationEvent = effectEvent
    val isInitialized = SingleLiveEvent<Boolean>()
    val updateStatus = FlowState<Boolean>(StringKeys.isUpdateEnabled())
    val termsReady = SingleLiveEvent<AppUpdateState>()
    val termsSigning = SingleLiveEvent<Unit>()
    val sessionEvent = SingleLiveEvent<Unit>()

    /** A network failure the screen offers to retry. */
    val retryEvent = SingleLiveEvent<Unit>()

    /** The location check's result, when the brand checks the location on the splash. */
    val locationCheckResults = SingleLiveEvent<LocationCheckResult>()

    /** True on the first start after install, when the notification permission was never asked. */
    val isFirstLaunch = SingleLiveEvent<Boolean>()

    /** Shows the language picker when the device language is none of the brand's. */
    val languagePickerEvent = SingleLiveEvent<Boolean>()

    /** An update the player is offered, or must install before going on. */
    @JvmField
    val appUpdateState = FlowState<AppUpdateState>()
    val updateEvent: LiveData<AppUpdateState> get() = appUpdateState

    /** Asks the screen to look for an update in the store again. */
    val restartEvent = SingleLiveEvent<Unit>()

    /** The update prompt was closed. */
    @JvmField
    val closeEvent = SingleLiveEvent<Unit>()

    internal var languageCode: String = ""

    /** The language picker is shown: the splash goes on once the player picks ([selectLanguage]). */
    private var pickingLanguage = false

    init {
        // Initialization starts each time the state holder's connection becomes ready; a repeated
        // state is passed over.
        launchFlowWithDefaults(onError = { error ->
            errorEvent.setValue(error)
        }) {
            var last: EventContainer.State? = null
            stateHolder.stateStore.events().collect { state ->
                if (state != last) {
                    last = state
                    if (state == EventContainer.State.Connected) {
                        initialize()
                    }
                }
            }
        }
    }

    private suspend fun handleAuthResult(result: ValidateAuthUseCase.Result) {
        when (result) {
            ValidateAuthUseCase.Result.Authenticated -> {
                sessionStateUseCase.repository.updateSession(true)
            }

            ValidateAuthUseCase.Result.Locked -> {
                lockScreenController.setEnabled(true)
            }

            ValidateAuthUseCase.Result.Guest -> Unit

            // Both invalid and expired results log out and clear the token; they differ only in
            // the reason passed to logoutUseCase.
            ValidateAuthUseCase.Result.Invalid -> {
                logoutUseCase.execute()
                tokenUseCase.repository.update(null)
            }

            ValidateAuthUseCase.Result.Expired -> {
                logoutUseCase.execute(reason = null)
                tokenUseCase.repository.update(null)
            }
        }
        // Translations are loaded in a separate coroutine, so a failure there is reported through
        // errorEvent without undoing the auth handling above.
        launchFlowWithDefaults(onError = { error ->
            errorEvent.setValue(error)
        }) {
            populateCachedRemoteTranslations()
            if (!pickingLanguage) askNotificationPermission()
        }
    }

    /** With the texts in place the splash asks for the notification permission, and goes on from there. */
    private fun askNotificationPermission() {
        isFirstLaunch.setValue(false)
        effectEvent.setValue(SplashEffect.NotificationPermission)
    }

    private suspend fun populateCachedRemoteTranslations() {
        Timber.i("populateCachedRemoteTranslations")
        val locales: List<RemoteLocale> = getLocalesUseCase.repository.getLocales(false)
        Timber.i("populateCachedRemoteTranslations locales $locales")
        if (locales.isEmpty()) {
            return
        }
        // Falls back to the first locale when none is marked default; the empty-list return above
        // keeps first() from throwing.
        val defaultLocale = locales.firstOrNull { it.default } ?: locales.first()
        // checkLanguage may set languageCode through selectLanguage, so it must run before
        // languageCode is read below; the picker it shows holds the texts until the player picks.
        if (checkLanguage()) return
        // An explicitly chosen language wins over the stored selection; an unknown code falls back
        // to the default locale.
        val selectedLocale = if (languageCode.isNotEmpty()) {
            locales.firstOrNull { it.iso == languageCode } ?: defaultLocale
        } else {
            locales.firstOrNull { it.isSelected } ?: defaultLocale.copy(isSelected = true)
        }
        // The locale is persisted only when a language was chosen explicitly, not when the stored
        // or default selection is used.
        if (languageCode.isNotEmpty()) {
            saveLocaleUseCase.repository.saveSelectedLocale(selectedLocale)
        }
        if (translationsCacheUseCase.isCached()) {
            // Applying the cached translations is posted to the main dispatcher in a scope of its
            // own, so it is not cancelled with this view model's scope.
            CoroutineScope(Dispatchers.Main).launch {
                translationsCacheUseCase.applyCached(selectedLocale.iso)
            }
            return
        }
        translationsCacheUseCase.load(selectedLocale.iso)
    }

    fun retry() {
        initialize()
    }

    /** The notification permission was settled: the terms check decides where the splash goes. */
    fun consentCheckCoroutine() = initiateTermsCheck()

    /** The player closed the location sheet: the splash goes on to the lobby, which checks again. */
    fun onLocationStatusCancelled() {
        effectEvent.setValue(SplashEffect.RouteLaunchIntent)
    }

    /** The store has an update that may be installed now. */
    fun triggerNewUpdateAvailableEvent(info: AppUpdateInfo) {
        appUpdateState.update(AppUpdateState.UpdateAvailable(""))
    }

    /** An update was downloaded: the app restarts into it. */
    fun onCopyAndRestartApp(info: AppUpdateInfo) {
        effectEvent.setValue(SplashEffect.Finish)
    }

    fun initiateTermsCheck() {
        // The reset happens synchronously, before the login and terms checks in the coroutine
        // below.
        if (configProvider.isResetEnabled) {
            resetUseCase.repository.reset()
        }
        launchFlowWithDefaults(onError = { error ->
            errorEvent.setValue(error)
        }) {
            // Logged-in users may have to accept terms before reaching the lobby
            val effect = if (!isLoggedInUseCase.repository.isLoggedIn()) {
                SplashEffect.RouteLaunchIntent
            } else if (checkTermsUseCase.execute()) {
                SplashEffect.ShowTerms(TermsMode.Splash)
            } else {
                SplashEffect.RouteLaunchIntent
            }
            // A player who has not been through the onboarding sees it on the way.
            effectEvent.setValue(if (effect == SplashEffect.RouteLaunchIntent && onboardingStatus.fetch() != "finished") SplashEffect.ShowOnboarding else effect)
        }
    }

    fun continueInitialization() {
        Timber.i("continueInitialization")
        launchFlowWithDefaults(onError = { error ->
            when (error) {
                AppError.NoInternetConnectionError -> retryEvent.postValue(Unit)
                AppError.UnknownNetworkError -> retryEvent.postValue(Unit)
                else -> errorEvent.setValue(error)
            }
        }) {
            Timber.tag(TAG).i("continueInitialization inside viewmodellaunch")
            val authResult = async {
                Timber.tag(TAG).i("--initialize() validateAuthUseCase")
                val mode = when (securitySettings.getLockType()) {
                    LockType.NONE -> ValidateAuthUseCase.SecurityMode.None
                    LockType.BIOMETRICS -> ValidateAuthUseCase.SecurityMode.Biometrics
                    LockType.PIN -> ValidateAuthUseCase.SecurityMode.PinRequired
                }
                // The lock type maps one-to-one onto the security mode; adding a LockType value
                // makes this when fail to compile until it is mapped.
                validateAuthUseCase.execute(true, mode)
            }
            val thirdParty = async {
                Timber.tag(TAG).i("--initialize() initThirdPartyUseCase")
                initThirdPartyUseCase.execute(StringKeys.thirdPartyId(), StringKeys.thirdPartyKey()).collect()
            }
            // This runs on the launching coroutine while the async jobs above proceed, so it
            // overlaps with auth validation and third-party setup.
            sdkManager.initialize()
            val provinces = if (StringKeys.isProvincesEnabled()) {
                async {
                    Timber.tag(TAG).d("--initialize() getProvincesUseCase")
                    getProvincesUseCase.repository.getProvinces(true)
                }
            } else {
                null
            }
            // Provinces and third-party setup are awaited before the auth result is handled, so
            // session, lock or logout changes only happen after both have finished or thrown.
            provinces?.await()
            thirdParty.await()
            // Any exception from the awaited jobs reaches the onError above; both network errors
            // become retryEvent, and everything else goes to errorEvent.
            handleAuthResult(authResult.await())
        }
    }

    /**
     * Initialization runs again each time the observed state becomes ready, and again on every
     * retry.
     */
    fun initialize() {
        launchFlowWithDefaults(onError = { error ->
            errorEvent.setValue(error)
        }) {
            SplashStartupLambda(this@SplashViewModel)(this)
        }
        // The device's location check, whose result the screen shows (a new splash checks again).
        launchFlowWithDefaults(onError = { error ->
            errorEvent.setValue(error)
        }) {
            locationCheckResults.setValue(locationStatusSource.checkLocationStatus())
        }
    }

    /**
     * The explicit choice is stored first, so later checkLanguage calls skip locale matching and
     * reuse it.
     */
    fun selectLanguage(language: String) {
        languageCode = language
        var lang = Locale.getDefault().language
        Timber.i("languageSelected $language")
        // An empty argument loads nothing: the splash loads the stored or default locale next (the
        // device language loaded here as well raced that load and could replace the player's choice).
        if (language.isEmpty()) {
            return
        }
        val picked = pickingLanguage.also { pickingLanguage = false }
        launchFlowWithDefaults(onError = { error ->
            errorEvent.setValue(error)
        }) {
            if (language.isNotEmpty()) {
                lang = language
            }
            translationsCacheUseCase.load(lang)
            // The player's pick on the picker: the choice is saved with the texts, and the splash goes on.
            if (picked) {
                populateCachedRemoteTranslations()
                askNotificationPermission()
            }
        }
    }

    /**
     * Returns true only after posting isInitialized, when languages are configured, nothing has
     * been chosen yet and the device language is not among them; every other path loads
     * translations and returns false.
     */
    fun checkLanguage(): Boolean {
        val languageCode = Locale.getDefault().language
        Timber.tag(TAG).i("--initialize() getUserPreferredLanguage")
        if (StringKeys.languages().isNotEmpty() && this.languageCode.isEmpty()) {
            val languages = StringKeys.languages()
            for (size in languages.indices) {
                val language = languages[size].first
                // The lowercase device code is compared, but the code passed on keeps its original
                // case.
                if (language == languageCode.lowercase()) {
                    selectLanguage(languageCode)
                    return false
                }
            }
            pickingLanguage = true
            isInitialized.postValue(true)
            languagePickerEvent.postValue(true)
            return true
        }
        selectLanguage(this.languageCode)
        return false
    }

    sealed class SplashEffect {
        /** Asks for the notification permission; the screen then calls [consentCheckCoroutine]. */
        data object NotificationPermission : SplashEffect()
        data class ShowTerms(val mode: TermsMode) : SplashEffect()
        data class OpenUrl(val url: String) : SplashEffect()
        data object RouteLaunchIntent : SplashEffect()
        data object ShowOnboarding : SplashEffect()
        data object OpenLobby : SplashEffect()
        data object StartAppUpdate : SplashEffect()
        data object Finish : SplashEffect()
    }

    private companion object {
        const val TAG = "SplashViewModel"
    }
}
