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
import unnamed.ActivityUtils
import unnamed.OnboardingPage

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
