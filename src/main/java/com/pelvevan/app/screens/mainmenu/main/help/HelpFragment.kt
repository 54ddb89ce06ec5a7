package com.pelvevan.app.screens.mainmenu.main.help

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import base.BaseViewBindingFragment
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModel
import unnamed.HelpScreen
import unnamed.FragmentMainMenuHelpBinding
import unnamed.NavigationHelper
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.UrlConfig
import unnamed.ViewBindingErrors
import unnamed.ViewLookup
import unnamed.WebViewDirections
import unnamed.WebViewScreenData
import unnamed.buildNavOptions
import unnamed.bundleOf
import unnamed.navigateSafe
import unnamed.observeInFragment
import unnamed.showToast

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

        val composeView = ViewLookup.findChildById(R.id.composeView, root) as? ComposeView
        if (composeView != null) {
            FragmentMainMenuHelpBinding(root as ConstraintLayout, composeView)
        } else {
            // Fails binding creation when the layout lacks composeView, naming the missing
            // resource id.
            ViewBindingErrors.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.composeView))
        }
    }
) {
    private val viewModel: HelpViewModel by viewModel()
    // The help pages (WebViewScreenData, as DiModuleLoader registers it) supply the web view data
    // for each document link; the live chat page is the brand's, as the main menus open it.
    private val sharedViewModel: WebViewScreenData by inject()
    private val urlConfig: UrlConfig by inject()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.navigationEvents, ::onNavigation)

        observeInFragment(viewModel.closeEvents) { findNavController().popBackStack() }
    }

    // Each event opens a single destination; support goes through a nav action, feedback, live chat
    // and the document links through the web view destination.
    private fun onNavigation(navigation: HelpViewModel.Navigation) {
        when (navigation) {
            // Feedback goes by e-mail: the help centre's contact page, whose mailto links open the
            // mail app.
            HelpViewModel.Navigation.NavigateToFeedback -> openWebView(sharedViewModel.contactUs)
            HelpViewModel.Navigation.NavigateToSupport -> {
                val navController = findNavController()
                val args = bundleOf()
                val navOptions = buildNavOptions(SlideDirection.RIGHT, null, false, navController)
                // Only navigate when the action is reachable from the current destination
                if (NavigationHelper.canNavigate(navController, R.id.navigation_contact_us)) {
                    navController.navigate(R.id.navigation_contact_us, args, navOptions)
                }
            }
            HelpViewModel.Navigation.OpenTerms -> openWebView(sharedViewModel.terms)
            HelpViewModel.Navigation.OpenPrivacy -> openWebView(sharedViewModel.privacyPolicy)
            // The build has one FAQ page (WebViewScreenData.faq); each FAQ topic opens it.
            HelpViewModel.Navigation.OpenFaqLimits, HelpViewModel.Navigation.OpenFaqFees,
            HelpViewModel.Navigation.OpenFaqDeposit, HelpViewModel.Navigation.OpenFaqWithdrawal -> openWebView(sharedViewModel.faq)
            // An empty live-chat URL means chat is not configured: a toast instead of a blank page.
            // Upload goes to the help upload screen, where the main menu's upload entry goes too.
            HelpViewModel.Navigation.NavigateToUpload -> NavigationHelper.navigate(findNavController(), R.id.helpDocumentsUploadFragment)
            HelpViewModel.Navigation.ContactSupport ->
                if (urlConfig.liveChat.url.isNotEmpty()) openWebView(urlConfig.liveChat) else showToast()
        }
    }

    // All document pages slide in from the right, matching the nav actions above.
    private fun openWebView(data: InternalWebViewData) {
        val direction = SlideDirection.RIGHT
        findNavController().navigateSafe(WebViewDirections(data), buildNavOptions(SlideAnimation(direction, null, false)))
    }

    override fun setupViews() {
        with(binding) {
            composeView.setContent { HelpScreen(viewModel) }
        }
    }
}
