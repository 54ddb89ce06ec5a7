/*
 * Presents the tax-information screen, where button clicks go to the view model and the view model
 * answers through its navigation stream. The fragment observes that stream and turns each event
 * into an action. The W2g choice opens the w2g flow with a rightward slide. The win/loss choice
 * shows a dialog that the view model builds from the fragment's context.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import unnamed.SlideDirection as ScreenAnimation
import unnamed.BaseFragment
import com.pelvevan.app.databinding.FragmentTaxInformationBinding
import lt.betsafe.casino.R
import unnamed.navigateWithAnimation
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DialogHelper
import unnamed.observeInFragment as observe
import unnamed.click

class TaxInformationFragment : BaseFragment<TaxInformationViewModel, FragmentTaxInformationBinding>(
    FragmentTaxInformationBinding::inflate,
) {

    override val viewModel: TaxInformationViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()
        // Each value on the navigation stream is passed to handleNavigation.
        observe(viewModel.navigation, ::handleNavigation)
    }

    override fun setupViews() {
        // The buttons only notify the view model, and navigation happens when it emits an event
        // back, not here.
        binding.w2gFormButton.click { viewModel.onW2gFormClick() }
        binding.winLossStatementButton.click { viewModel.onWinLossStatementClick() }
    }

    private fun handleNavigation(state: TaxInformationViewModel.Navigation) {
        when (state) {
            TaxInformationViewModel.Navigation.W2gForm -> {
                val animation = ScreenAnimation.RIGHT
                findNavController().navigateWithAnimation(
                    ActionOnlyNavDirections(R.id.action_taxInformationFragment_to_w2g_flow),
                    animation,
                )
            }
            TaxInformationViewModel.Navigation.WinLossStatement -> DialogHelper.show(this@TaxInformationFragment, viewModel.winLossStatement(requireContext()))
        }
    }

    companion object {

        const val defaultValue = 0
    }
}
