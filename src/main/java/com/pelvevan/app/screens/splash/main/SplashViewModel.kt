package com.pelvevan.app.screens.splash.main

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.TermsMode
import com.pelvevan.domain.models.content.RemoteLocale
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AnalyticsTracker
import unnamed.AppInfoProvider
import unnamed.AppUpdateState
import unnamed.BaseViewModel
import unnamed.CheckTermsUseCase
import unnamed.ConfigProvider
import unnamed.DeepLinkRouter
import unnamed.DistinctFlow
import unnamed.FlagHolder
import unnamed.FlowState
import unnamed.GetLocalesUseCase
import unnamed.GetProvincesUseCase
import unnamed.InitThirdPartyUseCase
import unnamed.IsLoggedInUseCase
import unnamed.LockScreenController
import unnamed.LockType
import unnamed.LogoutUseCase
import unnamed.NetworkMonitor
import unnamed.PreferencesStorage
import unnamed.ResetUseCase
import unnamed.ResourceProvider
import unnamed.SaveLocaleUseCase
import unnamed.SdkManager
import unnamed.SecuritySettings
import unnamed.SessionStateUseCase
import unnamed.SingleLiveEvent
import unnamed.SplashDialog
import unnamed.StateHolderWrapper
import unnamed.StringKeys
import unnamed.TokenUseCase
import unnamed.TranslationStore
import unnamed.TranslationsCacheUseCase
import unnamed.UserDataUseCase
import unnamed.ValidateAuthUseCase
import unnamed.collectIn
import unnamed.launchCatchingIn
import unnamed.logTag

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
    private val getLocalesUseCase: GetLocalesUseCase,
    private val saveLocaleUseCase: SaveLocaleUseCase,
    private val translationStore: TranslationStore,
    private val translationsCacheUseCase: TranslationsCacheUseCase,
    private val analyticsTracker: AnalyticsTracker,
    preferencesStorage: PreferencesStorage,
    private val networkMonitor: NetworkMonitor,
    private val deepLinkRouter: DeepLinkRouter,
    private val flagHolder: FlagHolder,
    private val securitySettings: SecuritySettings,
    private val lockScreenController: LockScreenController,
) : BaseViewModel() {

    val errorEvent = SingleLiveEvent<Throwable>()
    val dialogEvent = SingleLiveEvent<SplashDialog>()
    val navigationEvent = SingleLiveEvent<SplashEffect>()
    val isInitialized = SingleLiveEvent<Boolean>()
    val updateStatus = FlowState<Boolean>(StringKeys.isUpdateEnabled())
    val noInternetEvent = SingleLiveEvent<Unit>()
    val termsReady = SingleLiveEvent<AppUpdateState>()
    val termsSigning = SingleLiveEvent<Unit>()
    val sessionEvent = SingleLiveEvent<Unit>()

    private var languageCode: String = ""

    init {
        collectIn(DistinctFlow(stateHolder.stateStore.dataFlow()).filter { it.isReady }) {
            initialize()
        }
    }

    private suspend fun handleAuthResult(result: ValidateAuthUseCase.Result) {
        when (result) {
            ValidateAuthUseCase.Result.Authenticated -> {
                sessionStateUseCase.repository.setSessionActive(true)
            }

            ValidateAuthUseCase.Result.Locked -> {
                lockScreenController.setEnabled(true)
            }

            ValidateAuthUseCase.Result.Guest -> Unit

            // Both invalid and expired results log out and clear the token; they differ only in
            // the reason passed to logoutUseCase.
            ValidateAuthUseCase.Result.Invalid -> {
                logoutUseCase.execute()
                tokenUseCase.repository.setToken(null)
            }

            ValidateAuthUseCase.Result.Expired -> {
                logoutUseCase.execute(reason = null)
                tokenUseCase.repository.setToken(null)
            }
        }
        // Translations are loaded in a separate coroutine, so a failure there is reported through
        // errorEvent without undoing the auth handling above.
        launchCatchingIn(onError = { error ->
            errorEvent.setValue(error)
        }) {
            populateCachedRemoteTranslations()
        }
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
        // languageCode is read below.
        checkLanguage()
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

    override fun onRetry() {
        initialize()
    }

    fun initiateTermsCheck() {
        // The reset happens synchronously, before the login and terms checks in the coroutine
        // below.
        if (configProvider.isResetEnabled) {
            resetUseCase.repository.reset()
        }
        launchCatchingIn(onError = { error ->
            errorEvent.setValue(error)
        }) {
            // Logged-in users may have to accept terms before reaching the lobby
            val effect = if (!isLoggedInUseCase.repository.isLoggedIn()) {
                SplashEffect.Lobby
            } else if (checkTermsUseCase.execute()) {
                SplashEffect.Terms(TermsMode.Required)
            } else {
                SplashEffect.Lobby
            }
            navigationEvent.setValue(effect)
        }
    }

    fun continueInitialization() {
        Timber.i("continueInitialization")
        launchCatchingIn(onError = { error ->
            when (error) {
                AppError.NoInternetConnectionError -> noInternetEvent.postValue(Unit)
                AppError.UnknownNetworkError -> noInternetEvent.postValue(Unit)
                else -> errorEvent.setValue(error)
            }
        }) {
            Timber.tag(logTag()).i("continueInitialization inside viewmodellaunch")
            val authResult = async {
                Timber.tag(logTag()).i("--initialize() validateAuthUseCase")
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
                Timber.tag(logTag()).i("--initialize() initThirdPartyUseCase")
                initThirdPartyUseCase.execute(StringKeys.thirdPartyId(), StringKeys.thirdPartyKey()).collect()
            }
            // This runs on the launching coroutine while the async jobs above proceed, so it
            // overlaps with auth validation and third-party setup.
            sdkManager.initialize()
            val provinces = if (StringKeys.isProvincesEnabled()) {
                async {
                    Timber.tag(logTag()).d("--initialize() getProvincesUseCase")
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
            // become noInternetEvent, and everything else goes to errorEvent.
            handleAuthResult(authResult.await())
        }
    }

    /**
     * Initialization runs again each time the observed state becomes ready, and again on every
     * retry.
     */
    fun initialize() {
        launchCatchingIn(onError = { error ->
            errorEvent.setValue(error)
        }) {
            continueInitialization()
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
        launchCatchingIn(onError = { error ->
            errorEvent.setValue(error)
        }) {
            // An empty argument means the device locale language is loaded instead.
            if (language.isNotEmpty()) {
                lang = language
            }
            translationsCacheUseCase.load(lang)
        }
    }

    /**
     * Returns true only after posting isInitialized, when languages are configured, nothing has
     * been chosen yet and the device language is not among them; every other path loads
     * translations and returns false.
     */
    fun checkLanguage(): Boolean {
        val languageCode = Locale.getDefault().language
        Timber.tag(logTag()).i("--initialize() getUserPreferredLanguage")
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
            isInitialized.postValue(true)
            return true
        }
        selectLanguage(this.languageCode)
        return false
    }

    sealed class SplashEffect {
        data class Terms(val mode: TermsMode) : SplashEffect()
        data class Update(val url: String) : SplashEffect()
        data object Lobby : SplashEffect()
        data object OpenOnboarding : SplashEffect()
        data object OpenLobby : SplashEffect()
        data object GoogleUpdate : SplashEffect()
        data object CloseApp : SplashEffect()
    }
}
