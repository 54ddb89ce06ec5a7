/*
 * Drives a four-digit PIN screen through its create, confirm, enter, change and enable-biometrics
 * modes, with the mode and typed digits held in uiState. Keypad taps arrive through onAction,
 * which builds the PIN and calls submitPin on the fourth digit. submitPin then saves a salted SHA
 * digest to SharedPreferences, moves to the next mode, or checks the digest through verifyPin.
 * Five wrong entries schedule a cooldown, and a ticker job started by restartTimer has
 * PinTimerCollector poll isLockedOut, which updates the minutes shown and clears the lock. Results
 * leave as one-shot events (Close, errors, biometric prompt requests), and the enable-biometrics
 * path continues in handleAuthResult.
 */
package com.pelvevan.app.screens.pin

import android.content.SharedPreferences
import android.os.SystemClock
import android.util.Base64
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.LoginPin
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AccountRepository
import unnamed.AvailabilityState
import unnamed.BaseViewModel
import unnamed.BiometricState
import unnamed.CiphertextWrapper
import unnamed.CooldownSnapshot
import unnamed.CooldownStore
import unnamed.DataSourceWrapper
import unnamed.DeferredLauncher
import unnamed.DialogController
import unnamed.FlowState
import unnamed.PinCooldownTimer
import unnamed.PinService
import unnamed.PinSubmitCoroutine
import unnamed.PinScreenState
import unnamed.SingleLiveEvent
import unnamed.Stateful
import unnamed.ContentHolder
import unnamed.StatusSource
import unnamed.LockScreenController
import unnamed.Navigator
import unnamed.PinPolicy
import unnamed.Analytics
import unnamed.BiometricAuth
import unnamed.AuthMethod

class PinViewModel(
    private val navigator: Navigator,
    private val lockoutClock: PinCooldownTimer,
    private val pinService: PinService,
    state: PinViewState,
    private val prefs: SharedPreferences,
    internal val biometricStorage: ContentHolder,
    private val biometricAuth: BiometricAuth,
    private val pinPolicy: PinPolicy,
    internal val analytics: Analytics,
    internal val dialogController: DialogController,
    private val sessionManager: DataSourceWrapper,
    internal val userIdProvider: AccountRepository,
    val keepScreenOn: Stateful<*>,
    private val cooldownWaiter: DeferredLauncher,
    private val biometricUnlocker: LockScreenController,
    private val lockoutScheduler: CooldownStore,
    private val statusSource: StatusSource,
) : BaseViewModel() {

    /**
     * One-shot navigation requests sent through events; only Close is sent by the code here.
     */
    sealed interface PinEvent {
        data object Close : PinEvent
        data object Back : PinEvent
    }

    val events = FlowState<PinEvent>()

    /**
     * Holds the first entry made in CreateState, which ConfirmState compares the second entry
     * against.
     */
    val pinToConfirm: FlowState<String> = FlowState("")

    /**
     * Set to true when a confirmed PIN is saved in a mode that cannot be cancelled; a cancellable
     * mode gets Close instead.
     */
    val pinSaved = FlowState(false)
    val authSucceeded: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Biometric storage state captured in onExit or onEnableBiometrics; handleAuthResult branches
     * on it, and it stays null until one of them runs.
     */
    private var authResult: AvailabilityState? = null
    val biometricCipherRequest: SingleLiveEvent<Pair<Cipher, LoginPin>> =
        SingleLiveEvent()
    val biometricPromptRequest: SingleLiveEvent<Pair<CiphertextWrapper?, Cipher>> =
        SingleLiveEvent()

    val errors: SingleLiveEvent<Throwable> = SingleLiveEvent()
    private val biometricErrors: SingleLiveEvent<Throwable> = SingleLiveEvent()
    private val biometricCancelled: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * canCancel is true only for ChangeState and EnableBiometricsState, and it decides whether
     * Back, Cancel and a saved PIN close the screen.
     */
    val uiState = MutableStateFlow(
        PinScreenState(
            state = state,
            biometricsAvailable = false,
            hasDigits = false,
            errorAt = 0L,
            pin = "",
            canCancel = state is PinViewState.ChangeState || state is PinViewState.EnableBiometricsState,
            minutesLeft = 0,
            locked = false,
        )
    )

    /**
     * Ticker job that runs during a lockout; restartTimer cancels it before starting another, and
     * PinTimerCollector cancels it once the lock is gone.
     */
    var timerJob: Job? = null
    /**
     * Counts consecutive wrong PINs in EnterState; a correct PIN resets it, and so does
     * isLockedOut when it sees the lock end.
     */
    private var failedAttempts: Int = 0
    /**
     * Set when handleAuthResult meets MissingSetup, so that the next onExit without a lock retries
     * handleAuthResult once.
     */
    private var pendingNavigation = false
    /**
     * Marks that handleAuthResult has run; onSkipBiometrics closes the screen while it is false,
     * and onExit clears it.
     */
    internal var hasNavigated = false

    /**
     * Restarts the lockout ticker and releases keepScreenOn. When not locked, the creating modes
     * capture the storage state for handleAuthResult, and EnterState either shows the prompt with
     * its stored data and cipher or dismisses the dialog and posts the change or error.
     */
    override fun onExit() {
        restartTimer()
        keepScreenOn.updateState(false)
        hasNavigated = false

        if (!uiState.value.locked) {
            when (uiState.value.state) {
                PinViewState.ConfirmState, PinViewState.CreateState, PinViewState.EnableBiometricsState -> {
                    authResult = biometricStorage.content.state
                }

                PinViewState.EnterState -> {
                    when (val status =
                        biometricAuth.statusFor(AuthMethod.PIN)) {
                        is BiometricState.Decrypt -> {
                            uiState.update { it.copy(biometricsAvailable = true) }
                            biometricPromptRequest.postValue(status.data to status.cipher)
                        }

                        BiometricState.BiometricChanged -> {
                            dialogController.dismiss()
                            biometricCancelled.postValue(Unit)
                        }

                        is BiometricState.Error -> {
                            dialogController.dismiss()
                            biometricErrors.postValue(status.cause)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
            // The flag is cleared before the retry so that handleAuthResult can set it again if
            // setup is still missing.
            if (pendingNavigation) {
                pendingNavigation = false
                handleAuthResult()
            }
        }
    }
    /**
     * Cancelling first keeps at most one ticker running; when no lock is in force, no new job
     * starts.
     */
    private fun restartTimer() {
        timerJob?.cancel()
        if (!isLockedOut()) return
        timerJob = viewModelScope.launch {
            statusSource.ticker(900).collect(PinTimerCollector(this@PinViewModel))
        }
    }

    /**
     * Rebuilds the digest the way ConfirmState made it (UTF-8 PIN bytes followed by the stored
     * salt, SHA-256 or SHA as fallback) and compares it byte for byte with the stored key.
     */
    private fun verifyPin(pin: String): Boolean {
        val saltEnc = prefs.getString("KEY_LOGIN_PIN_SALT", null)
        val keyEnc = prefs.getString("KEY_LOGIN_PIN_KEY", null)

        val salt = Base64.decode(saltEnc, Base64.DEFAULT)
        val key = Base64.decode(keyEnc, Base64.DEFAULT)

        val combined = pin.toByteArray(Charsets.UTF_8) + salt

        val md = try {
            MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            MessageDigest.getInstance("SHA")
        }

        md.update(combined)
        val savedKey = md.digest()

        return Arrays.equals(key, savedKey)
    }
    /**
     * Available starts PinSubmitCoroutine on the IO dispatcher, and MissingSetup posts
     * authSucceeded and flags a retry for the next onExit. Any other state, null included, does
     * nothing but still sets hasNavigated.
     */
    private fun handleAuthResult() {
        hasNavigated = true
        when (authResult) {
            is AvailabilityState.Available -> {
                viewModelScope.launch(Dispatchers.IO) {
                    PinSubmitCoroutine(this@PinViewModel).run()
                }
            }

            is AvailabilityState.MissingSetup -> {
                pendingNavigation = true
                authSucceeded.postValue(Unit)
            }

            else -> {}
        }
    }

    /**
     * Back in ConfirmState only clears the typed digits, and in EnableBiometricsState or any
     * cancellable mode it closes the screen; otherwise it does nothing.
     */
    fun onAction(action: PinAction) {
        when (action) {
            PinAction.Back -> {
                if (uiState.value.state == PinViewState.ConfirmState) {
                    viewModelScope.launch {
                        uiState.update { it.copy(hasDigits = false, pin = "") }
                    }
                    return
                } else if (uiState.value.state == PinViewState.EnableBiometricsState || uiState.value.canCancel) {
                    viewModelScope.launch {
                        events.setValue(PinEvent.Close)
                    }
                    return
                }
            }

            is PinAction.KeyboardClick -> {

                val value = action.value

                // Taps are ignored while locked, and the check also refreshes minutesLeft on every
                // tap.
                if (isLockedOut()) {
                    return
                }

                // Backspace drops one digit and clears hasDigits once the PIN is empty; for
                // example, "1" becomes "" with hasDigits false.
                if (value == "backspace") {
                    uiState.update {
                        val dropValue = it.pin.dropLast(1)
                        it.copy(pin = dropValue, hasDigits = if (dropValue.isEmpty()) false else it.hasDigits)
                    }
                } else if (value == "biometrics") {
                    // The biometrics key shows the prompt only when a stored cipher can decrypt;
                    // any other state leaves the screen as it is.
                    when (val status =
                        biometricAuth.statusFor(AuthMethod.PIN)) {
                        is BiometricState.Decrypt -> {
                            biometricPromptRequest.postValue(status.data to status.cipher)
                            return
                        }

                        else -> {}
                    }
                } else {
                    // Digits past the fourth are dropped; "123" plus "4" fills the PIN, and "1234"
                    // is submitted at once.
                    val pinValue = if (uiState.value.pin.length < 4) {
                        val newPinValue = uiState.value.pin + value
                        newPinValue
                    } else {
                        return
                    }
                    uiState.update {
                        it.copy(pin = pinValue, hasDigits = true)
                    }

                    if (pinValue.length == 4) {
                        submitPin(pinValue)
                        return
                    }
                }
            }

            PinAction.Logout -> {
                viewModelScope.launch {

                }
            }

            PinAction.Cancel -> {
                if (uiState.value.canCancel) {
                    events.setValue(PinEvent.Close)
                }
            }
        }
    }

    /** The new PIN's popup, "yes": biometrics are enabled as after the PIN in EnableBiometricsState. */
    fun onEnableBiometrics() {
        // Reads a fresh storage state, then continues as after a verified PIN.
        authResult = biometricStorage.content.state
        handleAuthResult()
    }

    /**
     * The new PIN's popup closed (its buttons close it first): the PIN is kept and the screen
     * closes, unless its yes went on to the fingerprint (the prompt, or the notice to set one up).
     */
    fun onSkipBiometrics() {
        // Checked once the button's own step has run.
        viewModelScope.launch(Dispatchers.Main) {
            // handleAuthResult does nothing for NotAvailable, so Close is sent here to keep that
            // path from leaving the screen open.
            if (!hasNavigated || authResult == AvailabilityState.NotAvailable) events.setValue(PinEvent.Close)
        }
    }

    /** The biometric prompt ended with an error; a cancel by the player (codes 10 and 13) is none. */
    fun onBiometricError(errorCode: Int, message: String) {
        if (errorCode != 10 && errorCode != 13) errors.postValue(AppError.BiometricError.EnableBiometricError(errorCode))
    }

    /** A finger not recognised: the prompt stays up for another try. */
    fun onBiometricFailed() = Unit

    /** The prompt unlocked the key ([cipher]): as the right PIN, the lock lifts and the screen closes. */
    fun onBiometricSucceeded(cipher: Cipher?, data: Any?) {
        // A null cipher means no key was unlocked, so nothing happens. Otherwise this mirrors a
        // correct PIN in EnterState: the unlocker is disabled, cooldownWaiter runs and Close is
        // posted.
        if (cipher == null) return
        viewModelScope.launch(Dispatchers.IO) {
            biometricUnlocker.setEnabled(false)
            cooldownWaiter.execute()
            events.postValue(PinEvent.Close)
        }
    }

    /**
     * hasDigits is cleared first, so the dots empty while the mode-specific work runs.
     */
    private fun submitPin(pin: String) {
        if (isLockedOut()) return

        uiState.update { it.copy(hasDigits = false) }

        when (uiState.value.state) {
            PinViewState.ConfirmState -> {
                // On a mismatch, ConfirmState and pinToConfirm stay as they are, and errorAt is
                // set with an empty pin to signal the error.
                if (pinToConfirm.value == pin) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // A fresh 32-byte random salt is made on each save, so the same PIN saved
                        // twice gives different keys.
                        val salt = ByteArray(32)
                        SecureRandom().nextBytes(salt)
                        val pinPlusSalt = pin.toByteArray() + salt

                        val md = try {
                            MessageDigest.getInstance("SHA-256")
                        } catch (e: NoSuchAlgorithmException) {
                            MessageDigest.getInstance("SHA")
                        }

                        md.update(pinPlusSalt)
                        val key = md.digest()
                        val keyEnc = Base64.encodeToString(key, Base64.DEFAULT)

                        val saltEnc = Base64.encodeToString(salt, Base64.DEFAULT)

                        // A second digest, of the salt plus the user id (empty when the id is
                        // null), is stored under its own key.
                        val secondSalt =
                            salt + (userIdProvider.getUserId() ?: "").toByteArray()

                        val md2 = try {
                            MessageDigest.getInstance("SHA-256")
                        } catch (e: NoSuchAlgorithmException) {
                            MessageDigest.getInstance("SHA")
                        }

                        md2.update(secondSalt)
                        val saltedKey = md2.digest()
                        val loginKey =
                            Base64.encodeToString(saltedKey, Base64.DEFAULT)

                        // All three values are written in one edit, so they are applied together.
                        prefs.edit {
                            putString("KEY_LOGIN_PIN_KEY", keyEnc)
                            putString("KEY_LOGIN_PIN_SALT", saltEnc)
                            putString("KEY_LOGIN_PIN_ID", loginKey)
                        }

                        if (uiState.value.canCancel) {
                            events.postValue(PinEvent.Close)
                        } else {
                            pinSaved.postValue(true)
                        }
                    }
                } else {
                    uiState.update {
                        it.copy(errorAt = System.currentTimeMillis(), pin = "")
                    }
                }
            }

            // The first entry is remembered, and the screen switches to ConfirmState with an empty
            // PIN for the second entry.
            PinViewState.CreateState -> {
                pinToConfirm.setValue(pin)
                uiState.update {
                    it.copy(state = PinViewState.ConfirmState, hasDigits = false, pin = "")
                }
            }

            PinViewState.EnterState -> {
                viewModelScope.launch(Dispatchers.IO) {
                    if (verifyPin(pin)) {
                        failedAttempts = 0
                        biometricUnlocker.setEnabled(false)
                        cooldownWaiter.execute()
                        events.postValue(PinEvent.Close)
                    } else {
                        uiState.update {
                            it.copy(errorAt = System.currentTimeMillis(), pin = "")
                        }
                        // For example, the fifth wrong PIN in a row brings the count to 5 and
                        // starts the cooldown.
                        failedAttempts += 1
                        // After five failed attempts PIN entry is locked for 15 minutes.
                        if (failedAttempts >= 5) {
                            // The end is stored on both clocks, with their offset as bootAnchor;
                            // for example, an elapsed time of 1000 and a wall time of 5000 give
                            // limits of 901000 and 905000 and an anchor of 4000.
                            val remainingTime = SystemClock.elapsedRealtime()
                            val wallTime = System.currentTimeMillis()
                            lockoutScheduler.schedule(
                                CooldownSnapshot(
                                    systemBootTimeLimit = remainingTime + 900000L,
                                    timestampLimit = wallTime + 900000L,
                                    bootAnchor = wallTime - remainingTime,
                                )
                            )
                            // Starts the ticker so that the countdown and the unlock appear
                            // without further taps.
                            restartTimer()
                        }
                    }
                }
            }

            // The current PIN is needed before handleAuthResult acts; a wrong PIN only flags the
            // error.
            PinViewState.EnableBiometricsState -> {
                viewModelScope.launch(Dispatchers.IO) {
                    if (verifyPin(pin)) {
                        handleAuthResult()
                    } else {
                        uiState.update {
                            it.copy(errorAt = System.currentTimeMillis(), pin = "")
                        }
                    }
                }
            }

            // A correct old PIN moves to CreateState, so the new PIN then goes through the create
            // and confirm steps.
            PinViewState.ChangeState -> {
                if (verifyPin(pin)) {
                    uiState.update {
                        it.copy(state = PinViewState.CreateState, hasDigits = false, pin = "")
                    }
                } else {
                    uiState.update {
                        it.copy(errorAt = System.currentTimeMillis(), pin = "")
                    }
                }
            }
        }
    }

    /**
     * Mirrors lockoutClock's remaining time into uiState on every call. On the change from locked
     * to unlocked, it resets failedAttempts and, in EnterState, checks again whether the biometric
     * key can decrypt.
     */
    fun isLockedOut(): Boolean {
        val remainingMillis = lockoutClock.remainingMillis()
        val locked = remainingMillis > 0L
        if (uiState.value.locked && !locked) {
            failedAttempts = 0
            if (uiState.value.state == PinViewState.EnterState) {

                val biometricsAvailable =
                    biometricAuth.statusFor(AuthMethod.PIN) is BiometricState.Decrypt
                uiState.update { it.copy(biometricsAvailable = biometricsAvailable) }
            }
        }

        // Remaining lockout time is shown rounded up to whole minutes.
        uiState.update {
            // For example, 1 ms and 60000 ms both give 1 minute, 60001 ms gives 2, and 0 gives 0.
            it.copy(minutesLeft = ((59999L + remainingMillis) / 60000L).toInt(), locked = locked)
        }

        return locked
    }
}
