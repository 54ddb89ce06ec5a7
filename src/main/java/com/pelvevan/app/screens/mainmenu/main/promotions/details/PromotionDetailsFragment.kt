package com.pelvevan.app.screens.mainmenu.main.promotions.details

import com.pelvevan.app.databinding.FragmentMainMenuPromotionDetailsBinding
import unnamed.BaseViewBindingFragment
import unnamed.FragmentOwnerResolver
import androidx.navigation.NavArgsLazy
import unnamed.NavigationHelper
import unnamed.PromotionDetailsFragmentArgs
import unnamed.ViewModelResolver
import unnamed.lifecycleScope
import unnamed.observeInFragment

class PromotionDetailsFragment : BaseViewBindingFragment<FragmentMainMenuPromotionDetailsBinding>(
    FragmentMainMenuPromotionDetailsBinding::inflate
) {
    /**
     * Arguments are read only on first access; a fragment created without arguments fails then
     * with IllegalStateException instead of passing null to the args parser.
     */
    private val navArgs: PromotionDetailsFragmentArgs by NavArgsLazy(PromotionDetailsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Resolved from this fragment's store and scope, with the promotion id as parameter
    private val viewModel: PromotionDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(
            PromotionDetailsViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            FragmentOwnerResolver.resolveScope(this),
            {
                // The factory runs only when the store holds no view model yet, so the promotion
                // id is fixed at first creation and reused across configuration changes.
                promotionDetailsViewModelFactory(
                    navArgs.promotionId
                )
            }
        )
    }

    override fun getViewModel(): PromotionDetailsViewModel {
        return viewModel
    }

    /**
     * The base observers are registered first, then errors and navigation actions, which are
     * collected only while the fragment is active.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.errors, ::onInitError)
        observeInFragment(viewModel.actions, ::onNavigation)
    }

    private fun onInitError(e: Throwable) {
        // Retry refetches the same promotion; dismissing leaves the screen the same way as back
        // navigation.
        showErrorDialog(
            e,
            {
                viewModel.fetchDetails()
            },
            {
                NavigationHelper.navigate(lifecycleScope, this, null)
            }
        )
    }

    private fun onNavigation(navigation: PromotionDetailsViewModel.Navigation) {
        when (navigation) {
            // An exhaustive when: a new Navigation value will not compile until it is handled
            // here.
            PromotionDetailsViewModel.Navigation.SportbookRedirect -> {
                NavigationHelper.navigate(lifecycleScope, this, null)
            }
        }
    }

    override fun setupViews() {
        binding.composeView.setContent {
            PromotionDetailsScreen(
                state = viewModel.state,
                fetchDetails = {
                    viewModel.fetchDetails()
                },
                onNavigateBack = {
                    NavigationHelper.navigate(lifecycleScope, this, null)
                },
                openSportsbook = {
                    viewModel.openSportsbook()
                }
            )
        }
    }
}
