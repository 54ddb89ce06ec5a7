/*
 * Turns navigation events from ResponsibleGamingViewModel into screen transitions and hosts the
 * screen's Compose content. observeViewModel subscribes to navigationEvents and looks up the
 * NavController each time an event arrives. Five events open fixed graph destinations, using an
 * empty argument bundle and right-slide options, and only when canNavigate allows it. The other
 * seven go through navigateSafely to WebViewDirections, built from the matching data property on
 * the injected Navigator. setupViews gives ResponsibleGamingContent the same ViewModel instance,
 * so the Compose content and the event observer share one ViewModel.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.ResponsibleGamingViewModel.Navigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseViewBindingFragment
import unnamed.BaseViewModel
import unnamed.FragmentResponsibleGamingBinding
import unnamed.Navigator
import unnamed.WebViewDirections
import unnamed.buildNavOptions
import unnamed.ResponsibleGamingContent
import unnamed.SlideDirection
import unnamed.StyleApplier2
import unnamed.canNavigate
import unnamed.navigateSafely
import unnamed.observeInFragment
import androidx.navigation.navOptions

/**
 * Fragment for the Responsible Gaming screen.
 * Observes navigation events from the ViewModel and handles navigation.
 */
class ResponsibleGamingFragment :
    BaseViewBindingFragment<FragmentResponsibleGamingBinding>(
        FragmentResponsibleGamingBinding::inflate
    ) {

    /**
     * Koin's viewModel delegate resolves one instance for this fragment, and that same object goes
     * to provideViewModel, the observer and the Compose content.
     */
    private val viewModel by viewModel<ResponsibleGamingViewModel>()

    /**
     * Injected lazily by Koin; only its web-view data properties are read here, one for each
     * document event.
     */
    private val activityNavigator: Navigator by inject()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun observeViewModel() {
        // Calling super first keeps whatever observation the base class registers before this
        // screen adds its own.
        super.observeViewModel()

        observeInFragment(this, viewModel.navigationEvents) { nav ->
            val controller = findNavController()

            // Covers all twelve Navigation objects; because Navigation is sealed, any object added
            // there needs a branch here.
            when (nav) {
                Navigation.Limits -> {
                    // The graph destinations get no arguments; bundleOf() with no pairs gives an
                    // empty Bundle.
                    val args = bundleOf()

                    // Every graph destination in this block uses the same arguments:
                    // SlideDirection.RIGHT, null and false, plus the current controller.
                    val options = buildNavOptions(SlideDirection.RIGHT, null, false, controller)

                    // When canNavigate returns false the event is simply dropped, with no
                    // navigation and no error.
                    if (controller.canNavigate(R.id.playLimitsFragment)) {
                        controller.navigate(R.id.playLimitsFragment, args, options)
                    }
                }

                Navigation.LimitsHistory -> {
                    val args = bundleOf()

                    val options = buildNavOptions(SlideDirection.RIGHT, null, false, controller)

                    if (controller.canNavigate(R.id.limitsHistoryFragment)) {
                        controller.navigate(R.id.limitsHistoryFragment, args, options)
                    }
                }

                Navigation.SelfExclusion -> {
                    val args = bundleOf()

                    val options = buildNavOptions(SlideDirection.RIGHT, null, false, controller)

                    if (controller.canNavigate(R.id.selfExclusionFragment)) {
                        controller.navigate(R.id.selfExclusionFragment, args, options)
                    }
                }

                Navigation.TakeBreak -> {
                    val args = bundleOf()

                    val options = buildNavOptions(SlideDirection.RIGHT, null, false, controller)

                    if (controller.canNavigate(R.id.takeBreakFragment)) {
                        controller.navigate(R.id.takeBreakFragment, args, options)
                    }
                }

                // Web branches wrap a Navigator data property in WebViewDirections and pass
                // StyleApplier2 with the same RIGHT, null and false arguments that buildNavOptions
                // gets above.
                Navigation.ResponsibleGaming -> {
                    controller.navigateSafely(
                        WebViewDirections(
                            activityNavigator.responsibleGamingData
                        ),
                        navOptions(StyleApplier2(
                            SlideDirection.RIGHT, null, false,
                        )),
                    )
                }

                // AccountClosure opens the destination with id deleteAccountFragment, guarded like
                // the other graph destinations.
                Navigation.AccountClosure -> {
                    val args = bundleOf()

                    val options = buildNavOptions(SlideDirection.RIGHT, null, false, controller)

                    if (controller.canNavigate(R.id.deleteAccountFragment)) {
                        controller.navigate(R.id.deleteAccountFragment, args, options)
                    }
                }

                Navigation.BettingRegulation -> {
                    controller.navigateSafely(
                        WebViewDirections(
                            activityNavigator.bettingRegulationData
                        ),
                        navOptions(StyleApplier2(
                            SlideDirection.RIGHT, null, false,
                        )),
                    )
                }

                Navigation.BettingRules -> {
                    controller.navigateSafely(
                        WebViewDirections(
                            activityNavigator.bettingRulesData
                        ),
                        navOptions(StyleApplier2(
                            SlideDirection.RIGHT, null, false,
                        )),
                    )
                }

                Navigation.SecurityPrivacy -> {
                    controller.navigateSafely(
                        WebViewDirections(
                            activityNavigator.securityPrivacyData
                        ),
                        navOptions(StyleApplier2(
                            SlideDirection.RIGHT, null, false,
                        )),
                    )
                }

                Navigation.PrivacyPolicy -> {
                    controller.navigateSafely(
                        WebViewDirections(
                            activityNavigator.privacyPolicyData
                        ),
                        navOptions(StyleApplier2(
                            SlideDirection.RIGHT, null, false,
                        )),
                    )
                }

                Navigation.TermsAndConditions -> {
                    // This branch reads termsWebViewData; unlike its neighbours, the property name
                    // does not follow the pattern of the event's name.
                    controller.navigateSafely(
                        WebViewDirections(
                            activityNavigator.termsWebViewData
                        ),
                        navOptions(StyleApplier2(
                            SlideDirection.RIGHT, null, false,
                        )),
                    )
                }

                Navigation.KycAndAmlPolicy -> {
                    controller.navigateSafely(
                        WebViewDirections(
                            activityNavigator.kycAndAmlPolicyData
                        ),
                        navOptions(StyleApplier2(
                            SlideDirection.RIGHT, null, false,
                        )),
                    )
                }
            }
        }
    }

    override fun setupViews() {
        // Builds the whole screen body in Compose inside the binding's composeView.
        binding.composeView.setContent {
            ResponsibleGamingContent(viewModel = viewModel)
        }
    }
}
