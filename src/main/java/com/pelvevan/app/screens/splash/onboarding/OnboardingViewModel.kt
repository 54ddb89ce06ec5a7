/*
 * Runs a three-step onboarding flow. It keeps the step, the progress and a permissionGranted flag
 * in a state flow that the screen reads but cannot change. One-off navigation signals go out
 * through events, and failures go out through errors. Screen actions enter through handleEvent,
 * which picks a step and starts a coroutine. That coroutine checks notification or ad id
 * permission with the await helpers and then moves the state forward. On creation, a stored ad id
 * that is not empty sends the screen straight to Lobby.
 */
package com.pelvevan.app.screens.splash.onboarding

import android.os.Build
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import unnamed.AccountRepository
import unnamed.AppContextHolder
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.OnboardingState
import unnamed.OnboardingStep
import unnamed.PermissionAction
import unnamed.PermissionOrigin
import unnamed.PermissionState
import unnamed.PermissionsHolder
import unnamed.PostableLiveData
import unnamed.PremiumStatus
import unnamed.SingleLiveEvent
import unnamed.launch

class OnboardingViewModel(
    internal val repository: AccountRepository,
    private val preferences: AppPreferences,
    private val permissions: PermissionsHolder,
    private val appSettings: AppContextHolder,
    private val premiumStatus: PremiumStatus
) : BaseViewModel() {
    /**
     * STEP_TWO reads the last posted value back from here, so events also records which prompt was
     * sent most recently.
     */
    val events = PostableLiveData<OnboardingEvent>()
    val errors = SingleLiveEvent<Throwable>()
    /**
     * The flow starts at STEP_ONE with progress 0 and permissionGranted false.
     */
    private val state = MutableStateFlow(OnboardingState(0f, OnboardingStep.STEP_ONE, false))

    /** The state as the screen draws it. */
    val uiState: StateFlow<OnboardingState> get() = state

    /**
     * Only STEP_TWO reads this, on Android 13 and later. When the settings checker reports
     * notifications as not granted, true moves on to STEP_THREE instead of posting
     * NotificationPermissionsEvent again.
     */
    var consentGiven: Boolean = false

    init {
        launch(onError = { errors.postValue(it) }) {
            // an already stored advertising id means onboarding was completed before
            if (async { repository.loadAdId() }.await().isNotEmpty()) {
                events.postValue(OnboardingEvent.Lobby)
            }
        }
    }

    /**
     * Idle does nothing. CloseConsentDialog is handled completely inside its branch and returns
     * early. Every other action resolves to a step, which the coroutine below advances.
     */
    fun handleEvent(event: OnboardingAction) {
        val step = when (event) {
            is OnboardingAction.ContinueStep -> event.step
            is OnboardingAction.Idle -> return
            // Reruns the current step instead of a step carried by the action.
            OnboardingAction.ContinueAfterPermissions -> state.value.step

            is OnboardingAction.CloseConsentDialog -> {
                val enabled = event.isConsentGranted
                launch {
                    if (enabled) {
                        // Only a granted choice changes the Firebase consent. A declined choice
                        // leaves the earlier consent settings unchanged.
                        Firebase.analytics.setConsent {
                            val granted = FirebaseAnalytics.ConsentStatus.GRANTED
                            analyticsStorage = granted
                            adStorage = granted
                            adUserData = granted
                            adPersonalization = granted
                        }
                    }

                    // Clears the flag that STEP_THREE raises when ad id permission is missing,
                    // before leaving for the lobby.
                    state.update {
                        it.copy(permissionGranted = false)
                    }

                    repository.navigate("finished")
                    events.postValue(OnboardingEvent.Lobby)
                }
                return
            }
        }


        launch {
            // Both values stay null unless a branch sets them. A null value keeps the current one
            // in the final update.
            var progress: Float? = null
            var nextStep: OnboardingStep? = null
            when (step) {
                OnboardingStep.STEP_ONE -> {
                    // For example, from STEP_ONE with progress 0 the update below yields STEP_TWO
                    // with progress 0.5.
                    nextStep = OnboardingStep.STEP_TWO
                    progress = 0.5f
                }

                OnboardingStep.STEP_TWO -> {
                    if (events.value == OnboardingEvent.NotificationPermissionsEvent) {
                        progress = 1f
                        if (awaitPermissionState()) {
                            progress = 1f
                            nextStep = OnboardingStep.STEP_THREE
                        }
                    }

                    // Below Android 13 the holder's notification flow decides, and a denial sends
                    // the user to app settings. From Android 13 on, the settings checker decides
                    // first, and then consentGiven chooses between asking for the permission and
                    // moving on anyway.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        if (awaitPermissionState()) {
                            progress = 1f
                            nextStep = OnboardingStep.STEP_THREE
                        } else {
                            events.postValue(OnboardingEvent.AppSettingsEvent)
                        }
                    } else if (awaitSettingsState()) {
                        progress = 1f
                        nextStep = OnboardingStep.STEP_THREE
                    } else if (!consentGiven) {
                        events.postValue(OnboardingEvent.NotificationPermissionsEvent)
                    } else {
                        nextStep = OnboardingStep.STEP_THREE
                    }
                }

                // The step is not changed here, so it stays STEP_THREE. What happens next depends
                // first on ad id permission and then on premium status. That check runs in an
                // inner coroutine whose failures go to errors.
                OnboardingStep.STEP_THREE -> {
                    progress = 1f
                    launch(onError = { errors.postValue(it) }) {
                        // Missing ad id permission raises permissionGranted for the screen to act
                        // on, and CloseConsentDialog later clears it.
                        if (!awaitConsentState()) {
                            state.update {
                                it.copy(
                                    permissionGranted = true
                                )
                            }
                        } else if (premiumStatus.isPremium) {
                            events.postValue(OnboardingEvent.StepFour)
                        } else {
                            // Betarabia stores an extra casino route before the finished one.
                            if (Brand.current() == Brand.Betarabia) {
                                repository.navigate("casino")
                            }
                            repository.navigate("finished")
                            events.postValue(OnboardingEvent.Lobby)
                        }
                    }
                }
            }

            // For example, STEP_TWO with notifications granted becomes STEP_THREE with progress
            // 1.0. When no branch set anything, the state keeps its values.
            state.update {
                it.copy(
                    step = nextStep ?: it.step, progress = progress ?: it.progress
                )
            }
        }
    }

    /**
     * Reads only the first value of the holder's notification permission flow. coroutineScope
     * waits for that collection to end, so granted is final when it is returned. A flow that ends
     * without emitting leaves it false.
     */
    private suspend fun awaitPermissionState(): Boolean {
        var granted = false
        coroutineScope {
            permissions.getPermissionsFlow(PermissionOrigin.NotificationPermissions)
                .take(1)
                .collect { state ->
                    granted = state == PermissionState.Granted
                }
        }
        return granted
    }

    /**
     * Does the same one-value read through the app context's permissions checker for notification
     * permission.
     */
    private suspend fun awaitSettingsState(): Boolean {
        var granted = false
        coroutineScope {
            appSettings.getAppContext()
                .getPermissionsChecker().getState(PermissionAction.NotificationPermissions)
                .take(1)
                .collect { state ->
                    granted = state.isGranted
                }
        }
        return granted
    }

    /**
     * Does the same one-value read for the advertising id permission, which STEP_THREE uses to
     * decide between the consent path and finishing.
     */
    private suspend fun awaitConsentState(): Boolean {
        var granted = false
        coroutineScope {
            appSettings.getAppContext()
                .getPermissionsChecker().getState(PermissionAction.AdIdPermission)
                .take(1)
                .collect { state ->
                    granted = state.isGranted
                }
        }
        return granted
    }

    /**
     * These are signals posted to the screen through events. Each object overrides toString with a
     * short label.
     */
    abstract class OnboardingEvent {
        data object Lobby : OnboardingEvent() {
            override fun toString() = "Lobby"
        }

        data object StepFour : OnboardingEvent() {
            override fun toString() = "StepFour"
        }

        data object AskAnalyticsEvent : OnboardingEvent() {
            override fun toString(): String = "AskAnalytics"
        }

        data object AppSettingsEvent : OnboardingEvent() {
            override fun toString(): String = "AppSettings"
        }

        data object NotificationPermissionsEvent : OnboardingEvent() {
            override fun toString(): String = "NotificationPermissions"
        }
    }
}
