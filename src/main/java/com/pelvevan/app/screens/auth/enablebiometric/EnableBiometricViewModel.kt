/*
 * Holds the state behind the enable-biometric screen for one login and drives that screen through
 * single-shot events. onScreenResumed reads biometric availability from authStore and emits one of
 * three results: a cipher for a key alias derived from the login, a missing-setup event, or
 * nothing. completeEnablingBiometric encrypts and saves the login data with the authenticated
 * cipher. After a successful save, and also in proceed, the view model marks progress completed,
 * emits Close, logs the screen closing and completes the setup handler. onExit marks progress as
 * not completed.
 */
package com.pelvevan.app.screens.auth.enablebiometric

import androidx.lifecycle.viewModelScope
import com.pelvevan.domain.models.auth.LoginData
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.AvailabilityState
import unnamed.BaseViewModel4
import unnamed.ContentHolder
import unnamed.DialogController
import unnamed.FragmentLogger
import unnamed.LoginDataEncryptor
import unnamed.NavigationHelper
import unnamed.PopoverStateHolder
import unnamed.ProgressController
import unnamed.ScreenTitleSetter
import unnamed.SessionConfig
import unnamed.SingleLiveEvent
import unnamed.UiConfig
import unnamed.send

class EnableBiometricViewModel(

    //  Args - ctor
    val loginData: LoginData,

    private val authStore: ContentHolder,
    private val biometricManager: NavigationHelper,
    private val biometricEncryptor: LoginDataEncryptor,

    analytics: DialogController,
    private val preferences: UiConfig,
    private val logger: FragmentLogger,
    resourceProvider: SessionConfig,

    val cryptoDispatcher: CoroutineDispatcher,
    private val progressController: ProgressController,
    private val titleSetter: ScreenTitleSetter,
    mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val setupHandler: PopoverStateHolder

) : BaseViewModel4() {

    //  Biometric availability
    private val _missingSetup = SingleLiveEvent<Unit>()
    val missingSetup: SingleLiveEvent<Unit> = _missingSetup

    //  Prompt: specified Cipher should be used, provide result to completeEnablingBiometric()
    private val _prompt = SingleLiveEvent<Cipher>()
    /**
     * Carries the encrypt cipher for the login's key, which the fragment wraps in a CryptoObject
     * for the prompt.
     */
    val prompt: SingleLiveEvent<Cipher> = _prompt

    //  Navigation events
    private val _navigation = SingleLiveEvent<Navigation>()
    val navigation: SingleLiveEvent<Navigation> = _navigation

    //  Error events
    private val _errors = errorEvent

    //  Helpers
    var availability: AvailabilityState? = null

    /*  Actions  */

    /**
     * Perform 'Proceed' action.
     */
    fun proceed() = viewModelScope.launch(ioDispatcher) {
        // Skipping never saves the login data, yet it still counts as completed progress.
        _navigation.send(Navigation.Close)
        logger.trackScreenClosed()
        progressController.setCompleted(true)
        setupHandler.complete()
    }

    /**
     * Perform 'Enable Biometric' action or show error.
     */
    fun completeEnablingBiometric(cipher: Cipher?) = viewModelScope.async(ioDispatcher) {
        // A null cipher makes the Deferred resolve to null, with no error and no navigation.
        if (cipher == null) return@async null

        // The Deferred otherwise resolves to the Result of encryptAndSave; onFailure and onSuccess
        // return that same Result.
        runCatching {
            biometricEncryptor.encryptAndSave(loginData, cipher)
        }.onFailure {
            // The failure goes to the base class's errorEvent, and the screen stays open.
            _errors.send(it)
        }.onSuccess {
            // Completion is marked before Close is sent, which is the reverse of the order in
            // proceed.
            progressController.setCompleted(true)
            _navigation.send(Navigation.Close)
            logger.trackScreenClosed()
            setupHandler.complete()
        }
    }

    /**
     * The device's biometric state read again: with a biometric enrolled the prompt is asked for
     * with the cipher of a new key for the login; without one, its set-up.
     */
    fun onScreenResumed() {
        val store = authStore.content
        // The state is kept in availability so that it can be read after this call.
        availability = store.state
        when (availability) {
            // The key alias is derived from the login name, so each login gets its own encryption
            // key.
            AvailabilityState.Available -> _prompt.send(store.getEncryptCipher(store.encodeKeyAlias(loginData.login)))
            AvailabilityState.MissingSetup -> _missingSetup.send(Unit)
            else -> Unit
        }
    }

    /*  Lifecycle  */

    override fun onExit() {
        // Leaving the screen resets progress to not completed, undoing a setCompleted(true) made
        // earlier.
        progressController.setCompleted(false)
        availability = authStore.content.state
    }

    /*  Models  */

    sealed interface Navigation {
        data object Close : Navigation
    }
}
