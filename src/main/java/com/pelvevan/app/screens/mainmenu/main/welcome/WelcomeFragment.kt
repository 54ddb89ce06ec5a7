/*
 * Runs the welcome screen. It shows a greeting built from the view model's userName and turns the
 * view model's Navigation events into navigation-controller moves. The view model is resolved
 * lazily from this fragment's own store. observeViewModel subscribes to the name and navigation
 * streams. setupViews builds the subtitle with a link span and wires the two buttons. Each
 * navigation pops the back stack to the home fragment, so the welcome screen does not stay behind
 * the new screen.
 */
package com.pelvevan.app.screens.mainmenu.main.welcome

import com.pelvevan.app.R
import unnamed.BaseViewBindingFragment
import unnamed.BundleFactory
import unnamed.ClickBinder
import unnamed.FragmentNavController
import unnamed.FragmentOwnerResolver
import unnamed.FragmentViewModelFactory
import unnamed.FragmentWelcomeUserBinding
import unnamed.LinkSpan
import unnamed.LinkTextBuilder
import androidx.navigation.NavArgsLazy
import unnamed.NavigationHelper
import unnamed.PrimaryClickAdapter
import unnamed.SecondaryClickAdapter
import unnamed.SlideDirection
import unnamed.ViewModelResolver
import unnamed.WelcomeFragmentArgs
import unnamed.observeInFragment
import unnamed.slideNavOptionsWithPopUp

class WelcomeFragment : BaseViewBindingFragment<WelcomeViewModel, FragmentWelcomeUserBinding>(
    FragmentWelcomeUserBinding::inflate
) {

    /**
     * The arguments bundle is read only on first access of navArgs. A fragment created without
     * arguments throws IllegalStateException at that point, not at construction.
     */
    private val navArgs by NavArgsLazy(WelcomeFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * NONE skips locking, so the first access must come from a single thread, normally the main
     * thread during view setup.
     */
    override val viewModel: WelcomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(
            WelcomeViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            FragmentOwnerResolver.scopeOf(this),
            FragmentViewModelFactory(this, 2)
        )
    }

    override fun observeViewModel() {
        // The base observers are registered first, and the two subscriptions below are added on
        // top of them.
        super.observeViewModel()
        observeInFragment(this, viewModel.userName, ::setUserName)
        observeInFragment(this, viewModel.navigationEvents, ::handleNavigation)
    }

    private fun setUserName(userName: String?) {
        // isReturningUser is fixed when the view model is built, so both strings take the same
        // argument. A null name is passed as "" rather than "null", for example "Welcome, "
        // followed by nothing.
        if (viewModel.isReturningUser) {
            binding.descriptionText.text = resolveString(
                R.string.welcome_screen_description_returning_user,
                userName.orEmpty()
            )
        } else {
            binding.descriptionText.text = resolveString(
                R.string.welcome_screen_description,
                userName.orEmpty()
            )
        }
    }

    // Each branch navigates only when the current destination offers the action
    private fun handleNavigation(navigation: WelcomeViewModel.Navigation) {
        // All three destinations share this pop target. They differ only in the action id and the
        // third flag passed to the options.
        val popUpTo = R.id.homeFragment
        when (navigation) {
            is WelcomeViewModel.Navigation.Deposit -> {
                val navController = FragmentNavController.find(this)
                val args = BundleFactory.create()
                // Deposit passes true as the third flag, where Limits and PlayLimits pass false.
                // The other arguments are the same.
                val options = slideNavOptionsWithPopUp(SlideDirection.RIGHT, popUpTo, true, true, navController)
                if (NavigationHelper.canNavigate(navController, R.id.toDeposit)) {
                    // Jetpack Navigation throws when an action id cannot be reached from the
                    // current destination, which is why every navigate call sits behind the guard
                    // above.
                    navController.navigate(R.id.toDeposit, args, options)
                }
            }
            WelcomeViewModel.Navigation.Limits -> {
                val navController = FragmentNavController.find(this)
                val args = BundleFactory.create()
                val options = slideNavOptionsWithPopUp(SlideDirection.RIGHT, popUpTo, false, true, navController)
                if (NavigationHelper.canNavigate(navController, R.id.toLimits)) {
                    navController.navigate(R.id.toLimits, args, options)
                }
            }
            WelcomeViewModel.Navigation.PlayLimits -> {
                val navController = FragmentNavController.find(this)
                val args = BundleFactory.create()
                val options = slideNavOptionsWithPopUp(SlideDirection.RIGHT, popUpTo, false, true, navController)
                if (NavigationHelper.canNavigate(navController, R.id.action_welcome_to_playLimits)) {
                    navController.navigate(R.id.action_welcome_to_playLimits, args, options)
                }
            }
        }
    }

    override fun setupViews() {
        // The link phrase and the subtitle are separate strings. The builder receives the full
        // subtitle and a LinkSpan that holds the phrase and this fragment.
        val text = resolveString(R.string.welcome_screen_subtitle_learnmore)
        val primary = resolveString(R.string.welcome_screen_subtitle)
        binding.subtitleText.text = LinkTextBuilder.build(primary, LinkSpan(text, this))

        // Both adapters hold a reference to this fragment, so their click handling runs against
        // the current fragment instance.
        ClickBinder.setOnClick(binding.primaryButton, PrimaryClickAdapter(this, 2))
        ClickBinder.setOnClick(binding.secondaryAction, SecondaryClickAdapter(this, 2))
    }
}
