package com.pelvevan.app.screens.mainmenu.main.taxinformation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import animation.ScreenAnimation
import base.BaseFragment
import base.BaseViewModel
import com.pelvevan.app.databinding.FragmentTaxInformationBinding
import lt.betsafe.casino.R
import navigation.navigateWithAnimation
import pr.c_2
import util.DialogHelper
import util.observe
import views.click

class TaxInformationFragment : BaseFragment<FragmentTaxInformationBinding>(
    FragmentTaxInformationBinding::inflate,
) {

    private val viewModel: TaxInformationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        c_2.a(this, TaxInformationViewModel::class, null)
    }

    override val viewModelRef: BaseViewModel
        get() = viewModel

    /**
     * Navigation events come from the view model; button clicks only notify it and never navigate
     * directly.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.navigation, ::handleNavigation)
    }

    override fun configure() {
        binding.w2gFormButton.click { viewModel.onW2gFormClick() }
        binding.winLossStatementButton.click { viewModel.onWinLossStatementClick() }
    }

    private fun handleNavigation(state: TaxInformationViewModel.Navigation) {
        when (state) {
            TaxInformationViewModel.Navigation.W2gForm -> {
                val animation = ScreenAnimation.RIGHT
                // Uses this fragment's own nav controller, so the W-2G flow is pushed onto the
                // stack that contains this screen.
                findNavController().navigateWithAnimation(
                    ActionOnlyNavDirections(R.id.action_taxInformationFragment_to_w2g_flow),
                    animation,
                )
            }
            // The win/loss statement opens a dialog on this fragment instead of a navigation
            // destination.
            TaxInformationViewModel.Navigation.WinLossStatement -> DialogHelper.show(this@TaxInformationFragment)
        }
    }

    companion object {

        const val defaultValue = 0
    }
}
