/*
 * Hosts a Compose screen bound to the view model and turns each navigation event the view model
 * emits into a screen change. Native destinations are opened through the nav controller, and only
 * when canNavigate allows it. Web pages open through WebViewDirections, built from UrlConfig
 * entries. Sign-in and register are handed to the host activity as a ScreenRouter. The view model
 * and UrlConfig both come lazily from this fragment's dependency scope, and the host activity must
 * implement ScreenRouter or the sign-in and register casts throw ClassCastException.
 */
package com.pelvevan.app.screens.mainmenu.main

import android.os.Bundle
import com.pelvevan.app.R
import unnamed.BaseViewBindingFragment
import unnamed.CompositionStrategy
import unnamed.FragmentUnauthorizedMainMenuMainBinding
import unnamed.ScreenRouter
import unnamed.SlideDirection
import unnamed.StyleApplier2
import unnamed.UrlConfig
import unnamed.WebViewDirections
import unnamed.buildNavOptions
import unnamed.bundleOf
import unnamed.canNavigate
import unnamed.showDefault
import unnamed.dependencyScopeOf
import androidx.navigation.navOptions
import unnamed.navController
import unnamed.navigateSafe
import unnamed.observeInFragment
import unnamed.prepareNavbarHost
import unnamed.resolveDependency
import unnamed.resolveViewModel
import unnamed.showToast

class UnauthorizedMainMenuMainFragment :
    BaseViewBindingFragment<UnauthorizedMainMenuMainViewModel, FragmentUnauthorizedMainMenuMainBinding>(
        FragmentUnauthorizedMainMenuMainBinding::inflate
    ) {

    /**
     * Resolved on first access with no locking, so the first read must come from one thread;
     * setupViews and observeViewModel both read it.
     */
    override val viewModel: UnauthorizedMainMenuMainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            UnauthorizedMainMenuMainViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            dependencyScopeOf(this),
            null
        )
    }

    /**
     * Unlike the view model, this lazy is synchronized, so concurrent first reads still resolve
     * the dependency only once.
     */
    val urlConfig: UrlConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveDependency(UrlConfig::class.java, dependencyScopeOf(this), null, null)
    }

    override fun setupViews() {
        getBinding().secondaryView.apply {
            // Ties disposal of the composition to the view tree's lifecycle rather than to the
            // fragment, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(CompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UnauthorizedMainMenuScreen(viewModel)
            }
        }
    }

    override fun observeViewModel() {
        // Calling super first keeps whatever observers the base fragment registers before adding
        // the navigation one.
        super.observeViewModel()

        // Each emitted Navigation value is routed to handleNavigation for as long as the
        // observation stays active.
        observeInFragment(viewModel.navigation, ::handleNavigation)
    }

    private fun handleNavigation(navigation: UnauthorizedMainMenuMainViewModel.Navigation) {
        // Every branch below uses the same right slide; changing this value changes the transition
        // for all destinations at once.
        val slideDirection = SlideDirection.RIGHT
        // Parameterless events are matched by identity, while SignInEvent and NavigateEvent use is
        // checks because they carry data.
        when (navigation) {
            UnauthorizedMainMenuMainViewModel.Navigation.PromotionsEvent -> {
                val controller = navController
                val navOptions = buildNavOptions(slideDirection, null, false, controller)
                // If the controller cannot reach the destination, for example after a double tap,
                // the event is silently dropped.
                if (controller.canNavigate(R.id.navigation_promotions)) {
                    val bundle = Bundle()
                    // The "path" key is present but holds null, so the promotions screen gets an
                    // explicit null path.
                    bundle.putString("path", null)
                    controller.navigate(R.id.navigation_promotions, bundle, navOptions)
                }
            }
            UnauthorizedMainMenuMainViewModel.Navigation.HelpAndSupportEvent -> {
                val controller = navController
                val bundle = bundleOf()
                val navOptions = buildNavOptions(slideDirection, null, false, controller)
                if (controller.canNavigate(R.id.navigation_help_support)) {
                    controller.navigate(R.id.navigation_help_support, bundle, navOptions)
                }
            }
            UnauthorizedMainMenuMainViewModel.Navigation.HelpAndSupportWebViewEvent -> {
                // Web destinations go through navigateSafe instead of an explicit canNavigate
                // check.
                navController.navigateSafe(
                    WebViewDirections(urlConfig.helpAndSupport),
                    navOptions(
                        StyleApplier2(slideDirection, null, false)
                    )
                )
            }
            UnauthorizedMainMenuMainViewModel.Navigation.ContactUsWebViewEvent -> {
                navController.navigateSafe(
                    WebViewDirections(urlConfig.contactUs),
                    navOptions(
                        StyleApplier2(slideDirection, null, false)
                    )
                )
            }
            UnauthorizedMainMenuMainViewModel.Navigation.ResponsibleGamingEvent -> {
                val controller = navController
                val bundle = bundleOf()
                val navOptions = buildNavOptions(slideDirection, null, false, controller)
                if (controller.canNavigate(R.id.navigation_responsible_gaming)) {
                    controller.navigate(R.id.navigation_responsible_gaming, bundle, navOptions)
                }
            }
            UnauthorizedMainMenuMainViewModel.Navigation.LiveChatEvent -> {
                // An empty live chat URL shows a toast instead of opening a web view; for example,
                // url = "" leads to showToast().
                if (urlConfig.liveChat.url.isNotEmpty()) {
                    navController.navigateSafe(
                        WebViewDirections(urlConfig.liveChat),
                        navOptions(
                            StyleApplier2(slideDirection, null, false)
                        )
                    )
                } else {
                    showToast()
                }
            }
            UnauthorizedMainMenuMainViewModel.Navigation.ContactUsEvent -> {
                val controller = navController
                val bundle = bundleOf()
                val navOptions = buildNavOptions(slideDirection, null, false, controller)
                if (controller.canNavigate(R.id.navigation_contact_us)) {
                    controller.navigate(R.id.navigation_contact_us, bundle, navOptions)
                }
            }
            is UnauthorizedMainMenuMainViewModel.Navigation.SignInEvent -> {
                // The nav bar host is prepared before control passes to the activity's router.
                navController.prepareNavbarHost(this, null)
                // When isLoginRequired is true the router opens SignUp; when false it opens Login.
                if (navigation.isLoginRequired) {
                    (requireActivity() as ScreenRouter).showDefault(
                        requireActivity().supportFragmentManager,
                        ScreenRouter.Destination.SignUp
                    )
                } else {
                    (requireActivity() as ScreenRouter).showDefault(
                        requireActivity().supportFragmentManager,
                        ScreenRouter.Destination.Login
                    )
                }
            }
            UnauthorizedMainMenuMainViewModel.Navigation.RegisterEvent -> {
                // Same preparation as sign-in, followed by a fixed Register destination.
                navController.prepareNavbarHost(this, null)
                (requireActivity() as ScreenRouter).showDefault(
                    requireActivity().supportFragmentManager,
                    ScreenRouter.Destination.Register
                )
            }
            is UnauthorizedMainMenuMainViewModel.Navigation.NavigateEvent -> {
                // This when expression has no else branch, so it must cover every ShortcutSlot
                // entry; for example, MAIN_SETTINGS_3 selects urlConfig.mainSettings3.
                val webViewData = when (navigation.target) {
                    ShortcutSlot.MAIN_SETTINGS_1 -> urlConfig.mainSettings1
                    ShortcutSlot.MAIN_SETTINGS_2 -> urlConfig.mainSettings2
                    ShortcutSlot.MAIN_SETTINGS_3 -> urlConfig.mainSettings3
                    ShortcutSlot.MAIN_SETTINGS_4 -> urlConfig.mainSettings4
                    ShortcutSlot.MAIN_SETTINGS_5 -> urlConfig.mainSettings5
                    ShortcutSlot.MAIN_SETTINGS_6 -> urlConfig.mainSettings6
                }
                navController.navigateSafe(
                    WebViewDirections(webViewData),
                    navOptions(
                        StyleApplier2(slideDirection, null, false)
                    )
                )
            }
            // Follows the same guarded pattern as the other native destinations, with an empty
            // bundle.
            UnauthorizedMainMenuMainViewModel.Navigation.ChangeLanguageEvent -> {
                val controller = navController
                val bundle = bundleOf()
                val navOptions = buildNavOptions(slideDirection, null, false, controller)
                if (controller.canNavigate(R.id.navigation_change_language)) {
                    controller.navigate(R.id.navigation_change_language, bundle, navOptions)
                }
            }
        }
    }
}
