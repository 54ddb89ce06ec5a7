/*
 * Turns each navigation event from MainViewModel into a UI action for the signed-in main menu that
 * sits inside MainMenuBottomSheet. Most events push a destination onto this fragment's nav
 * controller. Web-view events open URLs taken from UrlConfig. Blocked-deposit, blocked-withdrawal
 * and location-check failures open separate sheets on the activity's fragment manager, and several
 * events dismiss the enclosing sheet instead. The menu UI is a Compose tree built in setupViews
 * from the same view model whose events are observed here. Flags from UiConfig decide whether the
 * bonus and betting-history events navigate, show a toast or just close the sheet.
 */
package com.pelvevan.app.screens.mainmenu.main

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.FragmentMainMenuMainBinding
import unnamed.GeoComplyLocationCheckFailedBottomSheet
import unnamed.NavigationHelper
import unnamed.ScreenRouter
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.UiConfig
import unnamed.UrlConfig
import unnamed.AuthorizedMainMenu
import unnamed.WebViewDirections
import unnamed.buildNavOptions
import unnamed.navigateSafe
import unnamed.observeInFragment
import unnamed.showDefault
import unnamed.showToast

class MainMenuMainFragment : BaseViewBindingFragment<MainViewModel, FragmentMainMenuMainBinding>(
    FragmentMainMenuMainBinding::inflate
) {
    override val viewModel: MainViewModel by viewModel()

    /**
     * Despite its name this is the injected UrlConfig, not a view model; it supplies the help,
     * contact, terms and live chat targets opened in web views below.
     */
    private val sharedViewModel by inject<UrlConfig>()
    /**
     * Read only for the MyBonus and MyBettingHistory events, where a blocked flag turns navigation
     * into dismissing the sheet.
     */
    private val featureFlags by inject<UiConfig>()

    override fun observeViewModel() {
        // The base class's observers are registered first, and the event handling is added on top
        // of them.
        super.observeViewModel()

        observeInFragment(viewModel.events) {
            when (it) {
                MainViewModel.NavigationEvent.AccountBalance -> {
                    NavigationHelper.navigate(findNavController(), R.id.balanceFragment)
                }

                MainViewModel.NavigationEvent.AccountSettings -> {
                    NavigationHelper.navigate(findNavController(), R.id.accountSettingsFragment)
                }

                MainViewModel.NavigationEvent.Deposit -> {
                    NavigationHelper.navigate(findNavController(), R.id.depositFragment)
                }

                MainViewModel.NavigationEvent.DepositsBlocked -> {
                    // This does not navigate inside the current sheet's graph; it shows a new
                    // MainMenuBottomSheet on the activity's manager, started at the
                    // deposits-blocked destination.
                    MainMenuBottomSheet.Launcher.showSheet(requireActivity().supportFragmentManager, MainMenuBottomSheet.StartDestination.DepositsBlocked)
                }

                MainViewModel.NavigationEvent.Verification -> {
                    (activity as ScreenRouter).showDefault(parentFragmentManager, ScreenRouter.Destination.Verification(null, null))
                }

                MainViewModel.NavigationEvent.HelpAndSupport -> {
                    NavigationHelper.navigate(findNavController(), R.id.helpFragment)
                }

                MainViewModel.NavigationEvent.HelpAndSupportWebView -> {
                    // Every web view opened here uses the same options, so the page slides in from
                    // the right; the contact, terms and live chat branches below repeat this.
                    findNavController().navigateSafe(WebViewDirections(sharedViewModel.helpAndSupport), buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
                }

                MainViewModel.NavigationEvent.ContactUsWebView -> {
                    findNavController().navigateSafe(WebViewDirections(sharedViewModel.contactUs), buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
                }

                MainViewModel.NavigationEvent.Promotions -> {
                    // The promotions screen always gets a "path" argument, set explicitly to null
                    // here.
                    NavigationHelper.navigate(findNavController(), R.id.promotionsFragment, Bundle().apply { putString("path", null) })
                }

                // The fragment lives in a nav host inside the sheet, so the sheet is the
                // grandparent fragment; if that cast fails nothing is dismissed.
                // dismissAllowingStateLoss does not throw when the state is already saved.
                MainViewModel.NavigationEvent.Close -> {
                    (parentFragment?.parentFragment as? MainMenuBottomSheet)?.dismissAllowingStateLoss()
                }

                MainViewModel.NavigationEvent.MyBonus -> {
                    // When bonuses are blocked the event closes the whole sheet instead of opening
                    // the bonuses screen.
                    if (featureFlags.isBonusBlocked()) {
                        (parentFragment?.parentFragment as? MainMenuBottomSheet)?.dismissAllowingStateLoss()
                    } else {
                        NavigationHelper.navigate(findNavController(), R.id.bonusesFragment)
                    }
                }

                MainViewModel.NavigationEvent.ResponsibleGaming -> {
                    NavigationHelper.navigate(findNavController(), R.id.responsibleGamingFragment)
                }

                MainViewModel.NavigationEvent.W2gForm -> {
                    NavigationHelper.navigate(findNavController(), R.id.W2gFormFragment)
                }

                MainViewModel.NavigationEvent.TransactionHistory -> {
                    NavigationHelper.navigate(findNavController(), R.id.transactionHistoryFragment)
                }

                MainViewModel.NavigationEvent.TransactionSummary -> {
                    NavigationHelper.navigate(findNavController(), R.id.transactionSummaryFragment)
                }

                MainViewModel.NavigationEvent.Withdrawal -> {
                    NavigationHelper.navigate(findNavController(), R.id.withdrawalFragment)
                }

                MainViewModel.NavigationEvent.WithdrawalsBlocked -> {
                    MainMenuBottomSheet.Launcher.showSheet(requireActivity().supportFragmentManager, MainMenuBottomSheet.StartDestination.WithdrawalsBlocked)
                }

                MainViewModel.NavigationEvent.Logout -> {
                    (parentFragment?.parentFragment as? MainMenuBottomSheet)?.let {
                        // The sheet's dismiss listener is run by hand before the sheet is
                        // dismissed.
                        it.onDismissListener?.invoke()
                        it.dismissAllowingStateLoss()
                    }
                    // Logout runs even when the enclosing sheet is not found and nothing was
                    // dismissed.
                    viewModel.logout()
                }

                MainViewModel.NavigationEvent.GeoComplyError -> {
                    // The failure sheet is shown on the activity manager so it is not tied to
                    // this fragment's lifetime.
                    GeoComplyLocationCheckFailedBottomSheet().show(
                        requireActivity().supportFragmentManager,
                        "GeoComplyLocationCheckFailedBottomSheet"
                    )
                }

                MainViewModel.NavigationEvent.PersonalData -> {
                    NavigationHelper.navigate(findNavController(), R.id.personalDataFragment)
                }

                MainViewModel.NavigationEvent.HelpDocumentsUpload -> {
                    NavigationHelper.navigate(findNavController(), R.id.helpDocumentsUploadFragment)
                }

                MainViewModel.NavigationEvent.UploadDocuments -> {
                    NavigationHelper.navigate(findNavController(), R.id.uploadDocumentsFragment)
                }

                MainViewModel.NavigationEvent.AccountVerification -> {
                    NavigationHelper.navigate(findNavController(), R.id.accountVerificationFragment)
                }

                MainViewModel.NavigationEvent.MyBettingHistory -> {
                    // Blocked betting history closes the sheet; otherwise the handler only shows a
                    // toast and does not navigate.
                    if (featureFlags.isBettingHistoryBlocked()) {
                        (parentFragment?.parentFragment as? MainMenuBottomSheet)?.dismissAllowingStateLoss()
                    } else {
                        showToast()
                    }
                }

                is MainViewModel.NavigationEvent.EmptyNavigationEvent -> {
                    // This event is matched with "is", so it is a class rather than a single
                    // object. Unlike the other web views, it wraps the terms URL in
                    // InternalWebViewData before passing it on.
                    findNavController().navigateSafe(WebViewDirections(InternalWebViewData(sharedViewModel.urlTerms)), buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
                }

                MainViewModel.NavigationEvent.ChangeLanguage -> {
                    NavigationHelper.navigate(findNavController(), R.id.changeLanguageFragment)
                }

                MainViewModel.NavigationEvent.LiveChat -> {
                    // An empty live chat URL shows a toast instead of opening a blank web view.
                    if (sharedViewModel.liveChat.url.isNotEmpty()) {
                        findNavController().navigateSafe(WebViewDirections(sharedViewModel.liveChat), buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
                    } else {
                        showToast()
                    }
                }

                MainViewModel.NavigationEvent.PlayLimits -> {
                    NavigationHelper.navigate(findNavController(), R.id.playLimitsFragment)
                }

                MainViewModel.NavigationEvent.PersonalDetails -> {
                    NavigationHelper.navigate(findNavController(), R.id.personalDetailsFragment)
                }

                MainViewModel.NavigationEvent.ContactUs -> {
                    NavigationHelper.navigate(findNavController(), R.id.contactUsFragment)
                }

                // Nothing in the view model sends the terms or privacy events.
                else -> Unit
            }
        }
    }

    override fun setupViews() {
        binding.composeView.apply {
            // The composition is disposed when the fragment's view tree is destroyed, not when the
            // fragment itself is, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The Compose menu receives the same view model whose events are handled above.
                AuthorizedMainMenu(viewModel)
            }
        }
    }
}
