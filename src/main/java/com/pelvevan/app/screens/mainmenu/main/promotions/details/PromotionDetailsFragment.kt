/*
 * Shows one promotion's details, drawn in Compose by a view model that is built from the slug in
 * this fragment's navigation arguments. Two of the view model's streams drive this fragment:
 * errors open a blocking dialog, and navigation actions send the user back.
 */
package com.pelvevan.app.screens.mainmenu.main.promotions.details

import com.pelvevan.app.databinding.FragmentMainMenuPromotionDetailsBinding
import android.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.pelvevan.app.R
import unnamed.BaseFragment
import unnamed.NavigationHelper
import unnamed.PromotionDetailsFragmentArgs
import unnamed.observeInFragment

class PromotionDetailsFragment : BaseFragment<PromotionDetailsViewModel, FragmentMainMenuPromotionDetailsBinding>(
    FragmentMainMenuPromotionDetailsBinding::inflate
) {
    /** Read on first access; a fragment created without arguments fails then. */
    private val navArgs: PromotionDetailsFragmentArgs by navArgs()

    /** The promotion's slug is fixed at first creation and reused across configuration changes. */
    override val viewModel: PromotionDetailsViewModel by viewModel { parametersOf(navArgs.slug) }

    override fun observeViewModel() {
        // Calling super keeps whatever BaseFragment already observes before the two streams are
        // added.
        super.observeViewModel()

        observeInFragment(viewModel.errors, ::onInitError)
        observeInFragment(viewModel.actions, ::onNavigation)
    }

    private fun onInitError(e: Throwable) {
        // The dialog can't be cancelled by back or an outside tap, so the user must choose retry,
        // which calls fetchDetails again, or close, which leaves the screen.
        AlertDialog.Builder(requireContext())
            .setMessage(e.message)
            .setPositiveButton(R.string.retry) { _, _ -> viewModel.fetchDetails() }
            .setNegativeButton(R.string.close) { _, _ -> NavigationHelper.navigateBack(findNavController(), this) }
            .setCancelable(false)
            .show()
    }

    private fun onNavigation(navigation: PromotionDetailsViewModel.Navigation) {
        when (navigation) {
            // The redirect is handled by popping this screen, not by opening another destination.
            PromotionDetailsViewModel.Navigation.SportbookRedirect -> {
                NavigationHelper.navigateBack(findNavController(), this)
            }
        }
    }

    override fun setupViews() {
        // Compose draws the whole screen from the view model; composeView is the only bound view
        // used.
        binding.composeView.setContent {
            PromotionDetailsScreen(viewModel)
        }
    }
}
