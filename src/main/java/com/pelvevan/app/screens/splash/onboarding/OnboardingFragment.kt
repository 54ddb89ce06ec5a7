package com.pelvevan.app.screens.splash.onboarding

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.pelvevan.app.screens.splash.main.SplashMainFragment
import com.pelvevan.app.screens.splash.onboarding.OnboardingViewModel.OnboardingEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.pelvevan.app.R
import unnamed.ActivityUtils
import unnamed.OnboardingPage
import unnamed.OnboardingSkipAction
import unnamed.OnboardingSkipAction2
import unnamed.PopoverWithTitle
import unnamed.localizedString

/**
 * The onboarding the splash adds over itself: the permission screen of the current step
 * ([OnboardingViewModel.uiState]), its button going on through [OnboardingViewModel.handleEvent].
 * The notification prompt is asked when the view model asks for it; once the onboarding is done
 * (or was done before), the launch intent is routed on as the splash routes it.
 */
class OnboardingFragment : Fragment() {
    val viewModel by viewModel<OnboardingViewModel>()

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.handleEvent(OnboardingAction.ContinueAfterPermissions)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.uiState.collectAsState().value
                drawPermissionScreen(OnboardingPage.of(state.step), viewModel::handleEvent)
                // The consent popover the third step opens without the advertising-id permission:
                // its button gives the consent, dismissing it declines (nothing showed it, and the
                // step stayed).
                if (state.permissionGranted) {
                    PopoverWithTitle(
                        localizedString(R.string.onboarding_popover_title),
                        localizedString(R.string.onboarding_popover_message),
                        { OnboardingSkipAction2(this@OnboardingFragment).invoke() },
                        true,
                        { OnboardingSkipAction(this@OnboardingFragment).invoke() },
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                OnboardingEvent.Lobby -> SplashMainFragment.IntentRouter.routeLaunchIntent(requireActivity(), requireContext())
                OnboardingEvent.NotificationPermissionsEvent ->
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                // Below API 33 a denial is changed in the system's notification settings.
                OnboardingEvent.AppSettingsEvent -> ActivityUtils.openNotificationSettings(requireActivity())
                else -> Unit
            }
        }
    }
}
