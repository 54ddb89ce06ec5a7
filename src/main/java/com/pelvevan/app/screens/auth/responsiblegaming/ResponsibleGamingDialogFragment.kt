/*
 * Hosts the dialog in a fragment whose layout holds a ComposeView. Koin creates the view model
 * from the navigation args loginData, isBiometrics and type. The view model's events are observed
 * and turned into navigation: a close event pops the back stack, and the other events slide right
 * to biometrics, terms or play limits. onExit is called on the view model each time the fragment
 * resumes.
 */
package com.pelvevan.app.screens.auth.responsiblegaming

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentResponsibleGamingDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import base.BaseFragment
import unnamed.BaseViewModel4
import unnamed.ResponsibleGamingDialogFragmentArgs
import unnamed.SlideDirection
import unnamed.ToSuggestBiometricDirection
import unnamed.ToTermsDirections
import unnamed.canNavigate
import unnamed.observeInFragment
import unnamed.safeNavigate
import unnamed.safePopBackStack
import unnamed.slideNavOptions
import unnamed.slideNavOptionsWithPopUp

class ResponsibleGamingDialogFragment :
    BaseFragment<FragmentResponsibleGamingDialogBinding>(
        FragmentResponsibleGamingDialogBinding::inflate
    ) {

    /**
     * Both delegates are lazy. The parametersOf lambda reads args only when the view model is
     * first used, so it does not matter that args is declared after it. The three values are
     * passed by position.
     */
    internal val viewModel: ResponsibleGamingViewModel by viewModel { parametersOf(args.loginData, args.isBiometrics, args.type) }
    private val args: ResponsibleGamingDialogFragmentArgs by navArgs()

    /**
     * This hands the same view model to BaseFragment, typed as BaseViewModel4.
     */
    override fun getViewModel(): BaseViewModel4 = viewModel

    override fun setupViews() {
        binding.composeView.setContent {
            ResponsibleGamingScreen(viewModel)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // super runs first so the base observations stay in place. After that, this screen's own
        // events go to handleNavigation.
        observeInFragment(viewModel.events, ::handleNavigation)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the user comes back to this fragment from a
        // screen it navigated to.
        viewModel.onExit()
    }

    private fun handleNavigation(navigation: ResponsibleGamingViewModel.ResponsibleGamingEvent) {
        val slideDirection = SlideDirection.RIGHT
        // Although the type is nullable, this is always set. It is used for the biometrics and
        // play-limits routes, while the terms route pops up to nav_bottom_sheet_login instead.
        val popUpToId: Int? = R.id.loginResponsibleGamingFragment
        when (navigation) {
            ResponsibleGamingViewModel.ResponsibleGamingEvent.CloseEvent -> {
                findNavController().safePopBackStack(this, null)
            }
            is ResponsibleGamingViewModel.ResponsibleGamingEvent.SuggestFingerprintEvent -> {
                // The loginData carried by the event is passed on to the biometric suggestion
                // screen.
                findNavController().safeNavigate(
                    ToSuggestBiometricDirection(navigation.loginData),
                    slideNavOptions(slideDirection, popUpToId, false, true)
                )
            }
            is ResponsibleGamingViewModel.ResponsibleGamingEvent.TermsEvent -> {
                // The event's mode becomes the terms screen's argument.
                findNavController().safeNavigate(
                    ToTermsDirections(navigation.mode),
                    slideNavOptions(slideDirection, R.id.nav_bottom_sheet_login, false, false)
                )
            }
            ResponsibleGamingViewModel.ResponsibleGamingEvent.PlayLimitsEvent -> {
                val navController = findNavController()
                val navOptions = slideNavOptionsWithPopUp(slideDirection, popUpToId, false, true, navController)
                // navigate is called directly here, not through safeNavigate, because a Bundle is
                // passed. The canNavigate check means the event is dropped when this action is not
                // reachable from the current destination.
                if (navController.canNavigate(R.id.action_responsibleGamingDialog_to_playLimits)) {
                    val bundle = Bundle()
                    // The action receives forcedLimits as true.
                    bundle.putBoolean("forcedLimits", true)
                    navController.navigate(R.id.action_responsibleGamingDialog_to_playLimits, bundle, navOptions)
                }
            }
        }
    }
}
