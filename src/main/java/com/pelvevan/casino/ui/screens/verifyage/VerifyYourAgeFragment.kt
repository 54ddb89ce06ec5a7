/*
 * Shows the age-verification screen in the common error-style layout and turns navigation events
 * into screen changes. The game id from the navigation arguments reaches the view model when it is
 * first resolved. View-model events and both button taps go through handleNavigation.
 */
package com.pelvevan.casino.ui.screens.verifyage

import com.pelvevan.casino.R
import com.pelvevan.casino.ui.screens.game.GameActivity
import com.pelvevan.casino.ui.screens.verifyage.VerifyYourAgeViewModel.Navigation
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import unnamed.BaseViewBindingFragment
import unnamed.FragmentNavController
import unnamed.FragmentOwnerResolver
import androidx.navigation.NavArgsLazy
import org.koin.core.parameter.parametersOf
import unnamed.NavigationHelper
import unnamed.VerifyYourAgeFragmentArgs
import unnamed.ViewModelResolver
import unnamed.back
import unnamed.observeInFragment

class VerifyYourAgeFragment : BaseViewBindingFragment<VerifyYourAgeViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {
    private val args: VerifyYourAgeFragmentArgs by NavArgsLazy(VerifyYourAgeFragmentArgs::class) {
        // Without an arguments bundle, the first read of args throws instead of falling back to
        // defaults.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * The view model is created lazily without locking, so it must be first touched on a single
     * thread. The parameter lambda passes args.gameId to the constructor.
     */
    override val viewModel: VerifyYourAgeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(
            VerifyYourAgeViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            FragmentOwnerResolver.scopeOf(this),
            { parametersOf(args.gameId) },
        )
    }

    private fun handleNavigation(navigation: Navigation) {
        when (navigation) {
            is Navigation.OpenGame -> {
                // The verification screen is popped before the game activity starts, so coming
                // back from the game does not show it again.
                NavigationHelper.popBackStack(FragmentNavController.of(this), this, null)
                val ctx = requireContext()
                GameActivity.start(ctx, navigation.gameId, true)
            }
            Navigation.Back -> FragmentNavController.of(this).back(this)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.navigation, ::handleNavigation)
    }

    override fun setupViews() {
        // Cancel and retry both send Back through the same handler that view-model events use.
        showErrorContent(
            R.drawable.ic_verify_age,
            R.color.grey20,
            R.string.age_verify_title,
            R.string.age_verify_message,
            R.string.age_verify_cancel,
            { handleNavigation(Navigation.Back) },
            R.string.age_verify_retry,
            { handleNavigation(Navigation.Back) },
        )
    }
}
