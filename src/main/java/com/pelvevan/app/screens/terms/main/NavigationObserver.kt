/*
 * Turns each navigation event from the terms view model into a move made on the terms fragment:
 * popping or closing through its nav controller, swapping the hosting sheet for the main menu
 * sheet, handing off to the splash router, or replacing the activity with the lobby. The fragment
 * is the receiver throughout, so findNavController, requireActivity and webViewDataHolder all
 * refer to it. The biometric, KYC and responsible-gaming branches share one slide-from-right
 * option set anchored at termsMainFragment.
 */
package com.pelvevan.app.screens.terms.main

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.splash.main.SplashMainFragment
import unnamed.SlideAnimation
import unnamed.KycErrorCloseDirections
import unnamed.SlideDirection
import unnamed.ToKycErrorDirection
import unnamed.ToSuggestBiometricDirection
import unnamed.NavigateToInternalWebViewAction
import unnamed.buildNavOptions
import unnamed.canNavigate
import unnamed.findHostAncestor
import unnamed.safeNavigate
import unnamed.closeScreen
import unnamed.safePopBackStack
import unnamed.slideNavOptions

internal class NavigationObserver(private val fragment: TermsMainFragment) :
    (TermsMainViewModel.Navigation) -> Unit {
    override fun invoke(nav: TermsMainViewModel.Navigation) {
        fragment.run {
            when (nav) {
                TermsMainViewModel.Navigation.Back -> findNavController().safePopBackStack(this)
                // The also is chained without a safe call, so the main menu sheet opens even when
                // no host ancestor is found; when one is found, it is dismissed first and the
                // sheet is then shown with the NewEntry start.
                TermsMainViewModel.Navigation.Welcome -> findHostAncestor()?.dismiss()
                    .also {
                        MainMenuBottomSheet.Launcher.showSheet(
                            requireActivity().supportFragmentManager,
                            MainMenuBottomSheet.StartDestination.NewEntry
                        )
                    }

                // Same as Welcome, but the sheet starts at ExistingEntry.
                TermsMainViewModel.Navigation.WelcomeBack -> findHostAncestor()?.dismiss()
                    .also {
                        MainMenuBottomSheet.Launcher.showSheet(
                            requireActivity().supportFragmentManager,
                            MainMenuBottomSheet.StartDestination.ExistingEntry
                        )
                    }

                // Hands the launch decision to the splash's router, giving it the activity and the
                // fragment's context.
                TermsMainViewModel.Navigation.CompleteSplash -> SplashMainFragment.IntentRouter.routeLaunchIntent(
                    requireActivity(),
                    requireContext()
                )

                TermsMainViewModel.Navigation.OpenLobby -> requireActivity().run {
                    // The reset-code extra is written with a null value, so the key is present on
                    // the intent but carries no code.
                    startActivity(
                        Intent(
                            requireContext(),
                            LobbyActivity::class.java
                        )
                            .putExtra("PASSWORD_RESET_CODE", null as String?)
                    )
                    // Finishing after startActivity removes this activity from the back stack, so
                    // going back from the lobby does not return to the terms.
                    finish()
                }

                // Close ends the sign-in the terms were its last step of, as the login's own Close does
                // (going up from them went back to the login form, the player signed in).
                TermsMainViewModel.Navigation.Close -> findNavController().closeScreen(this)
                is TermsMainViewModel.Navigation.SuggestBiometric -> {
                    val navController = findNavController()
                    // Slides in from the right; these same options, anchored at termsMainFragment
                    // with both flags false, are used again by the KYC and responsible-gaming
                    // branches.
                    navController.safeNavigate(
                        ToSuggestBiometricDirection(nav.data),
                        slideNavOptions(
                            SlideDirection.RIGHT,
                            R.id.termsMainFragment,
                            false,
                            false
                        )
                    )
                }

                is TermsMainViewModel.Navigation.KycError -> {
                    val navController = findNavController()
                    // Passes the event's major flag, login data and biometric flag unchanged into
                    // the KYC error destination.
                    navController.safeNavigate(
                        ToKycErrorDirection(nav.isMajor, nav.data, nav.isBiometric),
                        slideNavOptions(
                            SlideDirection.RIGHT,
                            R.id.termsMainFragment,
                            false,
                            false
                        )
                    )
                }

                is TermsMainViewModel.Navigation.ResponsibleGaming -> {
                    val navController = findNavController()
                    // Always opens the responsible-gaming dialog with the DEFAULT type; only the
                    // login data and biometric flag come from the event.
                    navController.safeNavigate(
                        KycErrorCloseDirections(
                            nav.data,
                            nav.isBiometric,
                            ResponsibleGamingDialogType.DEFAULT
                        ),
                        slideNavOptions(
                            SlideDirection.RIGHT,
                            R.id.termsMainFragment,
                            false,
                            false
                        )
                    )
                }

                TermsMainViewModel.Navigation.OpenWebView -> {
                    val navController = findNavController()
                    // The web view's content comes from the fragment's injected holder, not from
                    // the event, which carries no data.
                    navController.safeNavigate(
                        NavigateToInternalWebViewAction(webViewDataHolder.termsWebViewData),
                        buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false))
                    )
                }

                TermsMainViewModel.Navigation.ShowNavigation -> {
                    val navController = findNavController()
                    val options = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                    // Navigation happens only when canNavigate allows navFragment; otherwise the
                    // event is dropped and the screen stays as it is, which is why the plain
                    // navigate call is used inside this check.
                    if (navController.canNavigate(R.id.navFragment)) {
                        val bundle = Bundle().apply {
                            // The argument bundle carries only showNavigation, and it is always
                            // true.
                            putBoolean("showNavigation", true)
                        }
                        navController.navigate(
                            R.id.navFragment,
                            bundle,
                            options
                        )
                    }
                }
            }
        }
    }
}
