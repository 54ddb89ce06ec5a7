package com.pelvevan.app.screens.auth.responsiblegaming

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.databinding.FragmentResponsibleGamingDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseFragment
import unnamed.BaseViewModel
import unnamed.ContinueLoginDirections
import unnamed.ResponsibleGamingDialogArgs
import unnamed.SlideDirection
import unnamed.TermsDirections
import unnamed.animatedNavOptions
import unnamed.animatedNavOptionsFor
import unnamed.canNavigate
import unnamed.observeInFragment
import unnamed.safeNavigate
import unnamed.safePopBackStack

class ResponsibleGamingDialogFragment :
    BaseFragment<FragmentResponsibleGamingDialogBinding>(
        inflate = FragmentResponsibleGamingDialogBinding::inflate
    ) {

    /**
     * The factory lambda runs lazily on first access, so `args` is resolved from the navigation
     * arguments before the view model is built, despite being declared below.
     */
    private val viewModel: ResponsibleGamingDialogViewModel by viewModel { parametersOf(args) }
    private val args: ResponsibleGamingDialogArgs by navArgs()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        binding.composeView.setContent {
            ResponsibleGamingScreen(viewModel)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.navigation, ::handleNavigation)
    }

    /**
     * Every time this screen resumes, including on return from Terms or play limits, the view
     * model is told via onExit.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onExit()
    }

    private fun handleNavigation(navigation: ResponsibleGamingDialogViewModel.Navigation) {
        val slideDirection = SlideDirection.RIGHT
        // Resource id used as the pop-up-to target for login continuation and play limits; Terms
        // passes its own id instead.
        val popUpToId: Int? = 2131428615
        when (navigation) {
            ResponsibleGamingDialogViewModel.Navigation.Close -> {
                // Pops this screen off the back stack with no result.
                findNavController().safePopBackStack(this, null)
            }
            is ResponsibleGamingDialogViewModel.Navigation.ContinueLogin -> {
                findNavController().safeNavigate(
                    ContinueLoginDirections(navigation.loginData),
                    animatedNavOptions(slideDirection, popUpToId, false, true)
                )
            }
            is ResponsibleGamingDialogViewModel.Navigation.OpenTerms -> {
                findNavController().safeNavigate(
                    TermsDirections(navigation.termsMode),
                    animatedNavOptions(slideDirection, 2131428288, false, false)
                )
            }
            ResponsibleGamingDialogViewModel.Navigation.OpenPlayLimits -> {
                val navController = findNavController()
                val navOptions = animatedNavOptionsFor(slideDirection, popUpToId, false, true, navController)
                // The raw navigate call would throw if the destination is not reachable from the
                // current node, so it is guarded and skipped silently otherwise.
                if (navController.canNavigate(2131427485)) {
                    val bundle = Bundle()
                    // Opens play limits in forced mode, which the destination reads under the
                    // "forcedLimits" key.
                    bundle.putBoolean("forcedLimits", true)
                    navController.navigate(2131427485, bundle, navOptions)
                }
            }
        }
    }
}
