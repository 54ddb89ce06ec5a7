package com.pelvevan.app.screens.mainmenu.main.help

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import base.BaseViewBindingFragment
import unnamed.BaseViewModel
import unnamed.BundleFactory
import unnamed.CloseHelpHandler
import unnamed.ContactSupportLauncher
import unnamed.FragmentMainMenuHelpBinding
import unnamed.FragmentNavigation
import unnamed.HelpScreenContent
import unnamed.InstanceResolver
import unnamed.LifecycleScopeProvider
import unnamed.NavOptionsBuilder
import unnamed.NavOptionsFactory
import unnamed.NavigationHelper
import unnamed.Navigator
import unnamed.SlideDirection
import unnamed.SlideTransition
import unnamed.TrackedComposableLambda
import unnamed.ViewBindingErrors
import unnamed.ViewLookup
import unnamed.ViewModelResolver
import unnamed.WebViewNavDestination
import unnamed.observeInFragment

/**
 * Inflates without attaching first; when attachToParent is true the container must be non-null or
 * the !! throws.
 */
class HelpFragment : BaseViewBindingFragment<FragmentMainMenuHelpBinding>(
    { inflater, container, attachToParent ->

        val root = inflater.inflate(R.layout.fragment_main_menu_help, container, false)
        if (attachToParent) {
            container!!.addView(root)
        }

        val composeView = ViewLookup.findChildViewById<ComposeView>(R.id.composeView, root)
        if (composeView != null) {
            FragmentMainMenuHelpBinding(root as ConstraintLayout, composeView)
        } else {
            // Fails binding creation when the layout lacks composeView, naming the missing
            // resource id.
            ViewBindingErrors.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.composeView))
        }
    }
) {
    // NONE is enough because the fragment reads viewModel only from the main thread.
    private val viewModel: HelpViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        ViewModelResolver.resolve(HelpViewModel::class, store, extras, LifecycleScopeProvider.getScope(this), null)
    }
    // Navigator is resolved from the fragment's scope and supplies the web view data for each
    // document link.
    private val sharedViewModel: Navigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InstanceResolver.get(Navigator::class.java, LifecycleScopeProvider.getScope(this), null, null)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.navigationEvents, ::onNavigation)

        observeInFragment(viewModel.closeEvents, CloseHelpHandler(this))
    }

    // Each event opens a single destination; feedback and support go through nav actions, document
    // links through the web view destination.
    private fun onNavigation(navigation: HelpViewModel.Navigation) {
        when (navigation) {
            HelpViewModel.Navigation.NavigateToFeedback -> {
                val navController = FragmentNavigation.findNavController(this)
                val args = BundleFactory.create()
                val navOptions = NavOptionsBuilder.build(SlideDirection.RIGHT, null, false, navController)
                // Only navigate when the action is reachable from the current destination
                if (NavigationHelper.canNavigate(navController, R.id.navigateToFeedbackAction)) {
                    navController.navigate(R.id.navigateToFeedbackAction, args, navOptions)
                }
            }
            HelpViewModel.Navigation.NavigateToSupport -> {
                val navController = FragmentNavigation.findNavController(this)
                val args = BundleFactory.create()
                val navOptions = NavOptionsBuilder.build(SlideDirection.RIGHT, null, false, navController)
                // Same reachability guard as feedback, for the same reason.
                if (NavigationHelper.canNavigate(navController, R.id.navigateToSupportAction)) {
                    navController.navigate(R.id.navigateToSupportAction, args, navOptions)
                }
            }
            HelpViewModel.Navigation.OpenTerms -> openWebView(sharedViewModel.termsWebViewData)
            HelpViewModel.Navigation.OpenPrivacy -> openWebView(sharedViewModel.privacyWebViewData)
            HelpViewModel.Navigation.OpenFaqLimits -> openWebView(sharedViewModel.limitsWebViewData)
            HelpViewModel.Navigation.OpenFaqFees -> openWebView(sharedViewModel.feesWebViewData)
            HelpViewModel.Navigation.OpenFaqDeposit -> openWebView(sharedViewModel.depositWebViewData)
            HelpViewModel.Navigation.OpenFaqWithdrawal -> openWebView(sharedViewModel.withdrawalWebViewData)
            HelpViewModel.Navigation.ContactSupport -> ContactSupportLauncher.launch(this)
        }
    }

    // All document pages slide in from the right, matching the nav actions above.
    private fun openWebView(data: InternalWebViewData) {
        val direction = SlideDirection.RIGHT
        val navController = FragmentNavigation.findNavController(this)
        NavigationHelper.navigate(
            navController,
            WebViewNavDestination(data),
            NavOptionsFactory.create(SlideTransition(direction, null, false))
        )
    }

    override fun setupViews() {
        with(binding) {
            // The numeric key identifies this composable group for tracking; it must stay stable
            // across recompositions.
            composeView.setContent(
                TrackedComposableLambda(1145675282, HelpScreenContent(this@HelpFragment), true)
            )
        }
    }
}
