/*
 * Hosts the Compose play-limits screen inside a view-binding fragment and turns the ViewModel's
 * output streams into Android-side effects. The ViewModel is created through Koin with the
 * navigation argument isFromHome. observeViewModel subscribes to four streams: effects, error
 * events, success events and navigation events. These lead to an app restart through the splash
 * screen, an error dialog with recovery callbacks, a snackbar, or a navigation step.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentPlayLimitsBinding
import com.pelvevan.app.screens.splash.SplashActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewBindingFragment
import unnamed.FragmentActionRunnerPlayLimits
import unnamed.PlayLimitsNavArgs
import unnamed.PlayLimitsRefreshAction
import unnamed.SlideDirection
import unnamed.buildNavOptions
import unnamed.canNavigate
import unnamed.observeInFragment
import unnamed.openHistory
import unnamed.openLimits

internal class PlayLimitsFragment :
    BaseViewBindingFragment<PlayLimitsViewModel, FragmentPlayLimitsBinding>(FragmentPlayLimitsBinding::inflate) {

    /**
     * Resolved lazily from the fragment's arguments, so it is first read when the viewModel
     * delegate below runs.
     */
    private val navArgs: PlayLimitsNavArgs by navArgs()

    /**
     * The lambda runs only on first access to viewModel, and isFromHome becomes the ViewModel's
     * injected parameter.
     */
    override val viewModel: PlayLimitsViewModel by viewModel {
        parametersOf(navArgs.isFromHome)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each stream gets its own handler, and all four are bound to this fragment through
        // observeInFragment.
        observeInFragment(this, viewModel.effects, ::onEvent)
        observeInFragment(this, viewModel.errorEvents, ::onInitError)
        observeInFragment(this, viewModel.successEvents, ::onShowSuccess)
        observeInFragment(this, viewModel.navigationEvents, ::handleNavigation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            PlayLimitsScreen(
                viewModel
            )
        }
    }

    private fun onEvent(event: PlayLimitsViewModel.PlayLimitsEffect) {
        when (event) {
            PlayLimitsViewModel.PlayLimitsEffect.RestartApp -> onSessionRestarted()
        }
    }

    /**
     * requireContext throws if the fragment is no longer attached when the restart effect arrives.
     */
    private fun onSessionRestarted() {
        requireContext().also {
            it.startActivity(SplashActivity.createIntent(it))
        }
    }

    /**
     * Cancel re-runs the refresh action, and the network option runs
     * FragmentActionRunnerPlayLimits with this fragment.
     */
    private fun onInitError(e: Throwable) {
        this.showErrorDialog(
            message = e,
            cancelFunction = { PlayLimitsRefreshAction(this).invoke() },
            changeNetworkFunction = { FragmentActionRunnerPlayLimits(this, 1).invoke() },
        )
    }

    private fun onShowSuccess(message: String) {
        // The raw message is passed through resolveFormattedString before it is shown.
        showSnackbar(message = resolveFormattedString(message))
    }

    private fun handleNavigation(navigation: PlayLimitsViewModel.PlayLimitsEvent) {
        when (navigation) {
            PlayLimitsViewModel.PlayLimitsEvent.Back -> {
                val navController = findNavController()
                val bundle = bundleOf()
                // Back sends an empty argument bundle and uses right-slide options built for the
                // current controller.
                val navOptions = buildNavOptions(SlideDirection.RIGHT, null, false, navController)
                // Only navigate when the destination is reachable from the current one
                if (navController.canNavigate(R.id.nav_back_responsible_gaming)) {
                    navController.navigate(R.id.nav_back_responsible_gaming, bundle, navOptions)
                }
            }

            // Close and ShowHistory hand the navigation off to helper extensions that receive this
            // fragment.
            PlayLimitsViewModel.PlayLimitsEvent.Close -> findNavController().openLimits(this, null)
            PlayLimitsViewModel.PlayLimitsEvent.ShowHistory -> findNavController().openHistory(this)
        }
    }
}
