/*
 * Drives the splash screen by observing the view model's LiveData-style streams and turning each
 * into UI changes, dialogs, bottom sheets, child fragments or activity navigation. Some steps
 * depend on state set earlier in the fragment: the Play update manager exists only after
 * restartEvent, and an update can be started only once onUpdateInfoFetched has stored an update
 * that allows the immediate type. onResume checks again for a downloaded update. When the flow
 * ends, IntentRouter picks the next activity from extras on the launch intent, checked in a fixed
 * order, and then finishes the splash activity.
 */
package com.pelvevan.app.screens.splash.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.pelvevan.app.databinding.FragmentSplashMainBinding
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.splash.main.SplashViewModel.SplashEffect as Navigation
import com.pelvevan.app.screens.splash.onboarding.OnboardingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.AppSettings
import unnamed.BaseViewBindingFragment
import unnamed.BottomSheetTermsFragment
import unnamed.Brand
import unnamed.DeepLinkType
import unnamed.EmptyComposable
import unnamed.InvalidLocationStatusFragment
import unnamed.LobbyActivityBase
import unnamed.LocationCheckResult as LocationStatus
import unnamed.LocationStatusBottomSheetFragment
import unnamed.LocationStatusFragment
import unnamed.showActionButton
import unnamed.SplashMainActionHandler
import unnamed.AppUpdateState as UpdateStatus
import unnamed.observeInFragment

class SplashMainFragment :
    BaseViewBindingFragment<SplashViewModel, FragmentSplashMainBinding>(
        FragmentSplashMainBinding::inflate,
    ) {
    /**
     * Set from each isFirstLaunch value; while it is true, the notification permission request is
     * skipped and the flow goes straight on.
     */
    private var notificationPermissionChecked: Boolean = false
    /**
     * Per-instance guards, so repeated effects or location results open each sheet at most once
     * for this fragment instance.
     */
    private var termsSheetShown = false
    private var locationSheetShown = false
    /**
     * Both stay null until restartEvent creates the manager and an update allowing the immediate
     * type is found, so StartAppUpdate does nothing before then.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private var appUpdateInfo: AppUpdateInfo? = null

    override val viewModel by viewModel<SplashViewModel>()

    /**
     * The result is ignored: granted or denied, the flow continues through
     * onNotificationPermissionResolved.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onNotificationPermissionResolved()
        }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.retryEvent) { viewModel.retry() }
        // Both dialog actions just retry; there is no separate handling for a network change.
        observeInFragment(viewModel.errorEvent) { error ->
            showErrorDialog(
                message = error,
                cancelFunction = { viewModel.retry() },
                changeNetworkFunction = { viewModel.retry() },
            )
        }

        observeInFragment(viewModel.effectEvent) { effect ->
            when (effect) {
                Navigation.NotificationPermission -> {
                    // The runtime notification permission exists only on Android 13 and later, so
                    // on older versions, or when the check is turned off, the flow moves on at
                    // once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationPermissionChecked) {
                        val shouldShowRationale =
                            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                        // When a rationale would be shown, no prompt is launched and the flow
                        // carries on without asking.
                        if (!shouldShowRationale) {
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            onNotificationPermissionResolved()
                        }
                    } else {
                        onNotificationPermissionResolved()
                    }
                }
                is Navigation.ShowTerms -> {
                    if (!termsSheetShown) {
                        termsSheetShown = true
                        val termsSheet = BottomSheetTermsFragment()
                        // The terms sheet gets the mode chosen by the view model and has its back
                        // option turned off.
                        termsSheet.arguments =
                            bundleOf(
                                "mode" to effect.mode,
                                "showBack" to false,
                            )
                        termsSheet.show(childFragmentManager, TERMS_TAG)
                    }
                }
                is Navigation.OpenUrl -> {
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            effect.url.toUri(),
                        )
                    startActivity(intent)
                    // The splash activity is finished after handing the URL to an external viewer,
                    // so it does not stay in the back stack.
                    requireActivity().finish()
                }
                Navigation.StartAppUpdate -> {
                    // Needs both values; the stored info comes only from onUpdateInfoFetched, and
                    // only for an update that allows the immediate type.
                    if (appUpdateInfo != null && appUpdateManager != null) {
                        appUpdateManager?.startUpdateFlow(
                            appUpdateInfo!!,
                            requireActivity(),
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        )
                    }
                }
                Navigation.Finish -> {
                    requireActivity().finish()
                }
                // Both effects go through the same router, which finishes the activity on every
                // branch.
                Navigation.RouteLaunchIntent, Navigation.OpenLobby -> {
                    IntentRouter.routeLaunchIntent(requireActivity(), requireContext())
                }

                Navigation.ShowOnboarding -> {
                    val tag = "onboarding_fragment"
                    // Looks the tag up in the activity's fragment manager so a repeated effect
                    // does not stack a second onboarding screen. The fragment goes into this
                    // fragment's splash container but is added by the activity's manager; if the
                    // activity is not a FragmentActivity, nothing is shown.
                    val existing =
                        (activity as? FragmentActivity)
                            ?.supportFragmentManager
                            ?.findFragmentByTag(tag)

                    if (existing == null) {
                        (activity as? FragmentActivity)?.let { act ->
                            act.supportFragmentManager
                                .beginTransaction()
                                .add(binding.splashContainer.id, OnboardingFragment(), tag)
                                .commit()
                        }
                    }
                }
            }
        }

        observeInFragment(viewModel.locationCheckResults) { locationStatus ->
            if (AppSettings.get().isLocationVerificationEnabled && locationStatus is LocationStatus.Invalid) {
                // With verification on and the status invalid: unmet requirements show
                // LocationStatusFragment once per tag, and met requirements show
                // InvalidLocationStatusFragment.
                if (!locationStatus.checkRequirements.allRequirementsMet) {
                    val tag = "location_status_fragment"
                    val existing =
                        (activity as? FragmentActivity)
                            ?.supportFragmentManager
                            ?.findFragmentByTag(tag)

                    if (existing == null) {
                        (activity as? FragmentActivity)?.let { act ->
                            act.supportFragmentManager
                                .beginTransaction()
                                .add(binding.splashContainer.id, LocationStatusFragment(), tag)
                                .commit()
                        }
                    }
                } else {
                    (activity as? FragmentActivity)?.takeIf {
                        // Adds the fragment unless the tag already resolves to an
                        // InvalidLocationStatusFragment; a LocationStatusFragment under the same
                        // tag does not block it.
                        it.supportFragmentManager.findFragmentByTag("location_status_fragment") !is InvalidLocationStatusFragment
                    }?.let { act ->
                        act.supportFragmentManager
                            .beginTransaction()
                            .add(binding.splashContainer.id, InvalidLocationStatusFragment(), "location_status_fragment")
                            .commit()
                    }
                }
            } else if (!locationSheetShown) {
                // Set before showing so that later location check results cannot open the sheet a
                // second time.
                locationSheetShown = true
                val locationSheet = LocationStatusBottomSheetFragment()
                // Closing the sheet is reported to the view model as a cancelled location check.
                locationSheet.locationCheckCallback = {
                    viewModel.onLocationStatusCancelled()
                }
                locationSheet.show(childFragmentManager, LOCATION_STATUS_TAG)
            }
        }

        observeInFragment(viewModel.isFirstLaunch) {
            notificationPermissionChecked = it
        }

        observeInFragment(viewModel.languagePickerEvent) { showLanguagePicker ->
            binding.selectLanguageView.isVisible = showLanguagePicker
            binding.progressBar.isVisible = !showLanguagePicker
            binding.splashImage.isVisible = !showLanguagePicker
        }

        // A chosen language restores the loading views, is passed to the view model, and the
        // activity is recreated so the screen is built again after the choice.
        observeInFragment(binding.selectLanguageView.items) {
            binding.selectLanguageView.isVisible = false
            binding.progressBar.isVisible = true
            binding.splashImage.isVisible = true
            Timber.d("onLanguageSelected $it")
            viewModel.selectLanguage(it)
            activity?.recreate()
        }

        observeInFragment(viewModel.updateEvent) { state ->
            val updateVersionLayout = binding.updateComposeView
            val moveButton = binding.splashImage
            val languagePickerView = binding.progressBar
            // LowerThanMin and UpdateAvailable both show the update prompt and hide the other two
            // views; any other state, including null, reverses that.
            when (state) {
                is UpdateStatus.LowerThanMin -> {
                    updateVersionLayout.isVisible = true
                    languagePickerView.isVisible = false
                    moveButton.isVisible = false
                }
                is UpdateStatus.UpdateAvailable -> {
                    updateVersionLayout.isVisible = true
                    languagePickerView.isVisible = false
                    moveButton.isVisible = false
                }
                else -> {
                    updateVersionLayout.isVisible = false
                    languagePickerView.isVisible = true
                    moveButton.isVisible = true
                }
            }
        }

        observeInFragment(viewModel.restartEvent) {
            // The manager is created on each restart event, replacing any earlier one; fetched
            // info goes to onUpdateInfoFetched, and failures are only logged.
            appUpdateManager = AppUpdateManagerFactory.create(requireContext()).also { appUpdateManager ->
                appUpdateManager
                    .appUpdateInfo
                    ?.addOnSuccessListener(::onUpdateInfoFetched)
                    ?.addOnFailureListener { it ->
                        Timber.e("AppUpdateManager Error: $it")
                    }
            }
        }

        observeInFragment(viewModel.closeEvent) {
            binding.updateComposeView.isVisible = false
            binding.progressBar.isVisible = true
            binding.splashImage.isVisible = true
        }
    }

    private fun onUpdateInfoFetched(appUpdateInfo: AppUpdateInfo) {
        when {
            // An available update is stored and reported only when the immediate type is allowed;
            // otherwise nothing happens and the splash flow is not told.
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                try {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        this.appUpdateInfo = appUpdateInfo
                        viewModel.triggerNewUpdateAvailableEvent(appUpdateInfo)
                    }
                } catch (e: Exception) {
                    Timber.e("AppUpdateManager Error: $e")
                }
            }
            // An immediate update that was already running is resumed at once rather than offered
            // again.
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                appUpdateManager?.startUpdateFlow(
                    appUpdateInfo,
                    requireActivity(),
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after restartEvent has created the manager, which covers coming back to the
        // screen while an update is in progress.
        appUpdateManager
            ?.appUpdateInfo
            ?.addOnSuccessListener(::checkIfStillUpdatesAvailToBeInstalledAfterAppPermissionGranted)
    }

    private fun checkIfStillUpdatesAvailToBeInstalledAfterAppPermissionGranted(
        appUpdateInfo: AppUpdateInfo,
    ) {
        // Only a fully downloaded update is passed on; any other install status is ignored.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            viewModel.onCopyAndRestartApp(appUpdateInfo)
        }
    }

    private fun onNotificationPermissionResolved() {
        // Every path of the permission step ends here, so the consent check runs exactly once for
        // each time the permission effect is handled.
        viewModel.consentCheckCoroutine()
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            brandComposeView
                .run {
                    // The brand view is visible only for Betarabia and RoyalPlay, and its content
                    // is an empty composable.
                    isVisible =
                        Brand.current().let {
                            when (it) {
                                Brand.Betarabia, Brand.RoyalPlay -> true
                                else -> false
                            }
                        }
                    setContent {
                        EmptyComposable()
                    }
                }

            // The update prompt of the current update state; the player's actions go to its handler.
            updateComposeView.setContent {
                // observeAsState recomposes on each new update state; while the state is null, no
                // action button is drawn.
                viewModel.updateEvent.observeAsState().value?.let { state ->
                    showActionButton(state, SplashMainActionHandler(this@SplashMainFragment)::invoke)
                }
            }
        }
    }

    companion object {
        /**
         * Tags under which the bottom sheets are shown in the child fragment manager.
         */
        private const val TERMS_TAG = "TermsBottomSheet"
        private const val LOCATION_STATUS_TAG = "LocationStatusBottomSheet"
    }

    /**
     * Chooses the next screen from launch-intent extras, checked in this order: email verification
     * link (Betarabia only), bet history, withdrawal code, sport redirect, then the default lobby
     * start. Every branch finishes the given activity.
     */
    object IntentRouter {
        fun routeLaunchIntent(
            activity: FragmentActivity,
            context: Context,
        ) {
            val intent = activity.intent
            if (Brand.current() ==
                Brand.Betarabia &&
                intent?.getStringExtra("EMAIL_VERIFICATION_LINK") != null
            ) {
                activity.startActivity(
                    LobbyActivityBase.createDeepLinkIntent(
                        context,
                        DeepLinkType.EMAIL_VERIFICATION,
                        intent.getStringExtra("EMAIL_VERIFICATION_LINK")!!,
                    ),
                )
                // Removed from the launch intent so that a later route of the same intent falls
                // through to the other branches instead of opening the link again.
                intent.removeExtra("EMAIL_VERIFICATION_LINK")
                activity.finish()
                return
            } else if (intent?.getBooleanExtra("BET_HISTORY_NOTIFICATION", false) == true) {
                val newIntent = Intent(context, LobbyActivity::class.java)
                newIntent.putExtra("BET_HISTORY_NOTIFICATION", true)
                // Each special case starts LobbyActivity in a new task, carrying only its own
                // extra on to the lobby.
                newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(newIntent)
                activity.finish()
                return
            } else if (intent?.getBooleanExtra("WITHDRAWAL_CODE", false) == true) {
                val newIntent = Intent(context, LobbyActivity::class.java)
                newIntent.putExtra("WITHDRAWAL_CODE", true)
                newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(newIntent)
                activity.finish()
                return
            } else if (!intent?.getStringExtra("SPORT_REDIRECT_NOTIFICATION").isNullOrEmpty()) {
                val sportRedirectUrl = intent.getStringExtra("SPORT_REDIRECT_NOTIFICATION")
                if (sportRedirectUrl != null) {
                    val newIntent = Intent(context, LobbyActivity::class.java)
                    newIntent.putExtra("SPORT_REDIRECT_NOTIFICATION", sportRedirectUrl)
                    newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(newIntent)
                }
                activity.finish()
                return
            }

            // The deposit code wins over the password reset code, and the result is always sent
            // under the password reset key. For example, with both set to "a" and "b", the lobby
            // gets "a"; with neither set, the extra is null.
            val passResetCode =
                intent?.getStringExtra("DEPOSIT_SUCCESS_CODE")
                    ?: intent?.getStringExtra("PASSWORD_RESET_CODE")

            val depositIntent =
                Intent(context, LobbyActivity::class.java)
                    .apply {
                        putExtra("PASSWORD_RESET_CODE", passResetCode)
                    }
            activity.startActivity(depositIntent)
            activity.finish()
        }
    }
}
