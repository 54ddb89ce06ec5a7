package com.pelvevan.app.screens.mainmenu.main

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentMainMenuMainBinding
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseViewBindingFragment
import unnamed.BaseViewModel4
import unnamed.FragmentUtils
import unnamed.GeoComplyLocationCheckFailedBottomSheet
import unnamed.NavAnimations
import unnamed.NavigateToExternalWebView
import unnamed.NavigateToInternalWebView
import unnamed.NavigationHelper
import unnamed.ScreenRouter
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.UiConfig
import unnamed.WebViewLinksProvider
import unnamed.observeInFragment

/**
 * Hosts the main menu inside the bottom sheet and turns each navigation event from the view model
 * into a nav-graph move, a new sheet or a dismissal.
 */
class MainMenuMainFragment : BaseViewBindingFragment<FragmentMainMenuMainBinding>(
    FragmentMainMenuMainBinding::inflate
) {
    private val viewModel: MainMenuMainViewModel by viewModel()

    private val sharedViewModel by inject<WebViewLinksProvider>()
    private val featureFlags by inject<UiConfig>()

    override fun getViewModel(): BaseViewModel4 = viewModel

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.events) {
            when (it) {
                MainMenuMainViewModel.Navigation.AccountBalance -> {
                    NavigationHelper.navigate(findNavController(), R.id.accountBalanceFragment)
                }

                MainMenuMainViewModel.Navigation.AccountSettings -> {
                    NavigationHelper.navigate(findNavController(), R.id.accountSettingsFragment)
                }

                MainMenuMainViewModel.Navigation.Deposit -> {
                    NavigationHelper.navigate(findNavController(), R.id.depositFragment)
                }

                MainMenuMainViewModel.Navigation.DepositsBlocked -> {
                    // Opens a fresh sheet on the activity's fragment manager at the blocked
                    // destination instead of navigating inside this one.
                    MainMenuBottomSheet.Launcher.showSheet(requireActivity().supportFragmentManager, MainMenuBottomSheet.StartDestination.DepositsBlocked)
                }

                // Unchecked cast: the hosting activity must implement ScreenRouter or this throws.
                MainMenuMainViewModel.Navigation.Verification -> {
                    (activity as ScreenRouter).showDefault(parentFragmentManager, ScreenRouter.Destination.Default(null, null))
                }

                MainMenuMainViewModel.Navigation.HelpAndSupport -> {
                    NavigationHelper.navigate(findNavController(), R.id.helpAndSupportFragment)
                }

                MainMenuMainViewModel.Navigation.HelpAndSupportWebView -> {
                    NavigationHelper.navigateTo(findNavController(), NavigateToInternalWebView(sharedViewModel.helpAndSupportData), NavAnimations.toNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
                }

                MainMenuMainViewModel.Navigation.ContactUsWebView -> {
                    NavigationHelper.navigateTo(findNavController(), NavigateToInternalWebView(sharedViewModel.contactUsData), NavAnimations.toNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
                }

                MainMenuMainViewModel.Navigation.Promotions -> {
                    NavigationHelper.navigate(findNavController(), R.id.promotionsFragment, Bundle().apply { putString("path", null) })
                }

                // The sheet sits two levels up, this fragment inside the nav host inside the
                // sheet; if the hierarchy differs the safe cast yields null and nothing is
                // dismissed.
                MainMenuMainViewModel.Navigation.Close -> {
                    (parentFragment?.parentFragment as? MainMenuBottomSheet)?.dismissAllowingStateLoss()
                }

                MainMenuMainViewModel.Navigation.MyBonus -> {
                    // When bonuses are blocked the menu just closes instead of opening the bonuses
                    // screen.
                    if (featureFlags.isBonusBlocked()) {
                        (parentFragment?.parentFragment as? MainMenuBottomSheet)?.dismissAllowingStateLoss()
                    } else {
                        NavigationHelper.navigate(findNavController(), R.id.bonusesFragment)
                    }
                }

                MainMenuMainViewModel.Navigation.ResponsibleGaming -> {
                    NavigationHelper.navigate(findNavController(), R.id.responsibleGamblingFragment)
                }

                MainMenuMainViewModel.Navigation.W2gForm -> {
                    NavigationHelper.navigate(findNavController(), R.id.W2gFormFragment)
                }

                MainMenuMainViewModel.Navigation.TransactionHistory -> {
                    NavigationHelper.navigate(findNavController(), R.id.transactionHistoryFragment)
                }

                MainMenuMainViewModel.Navigation.TransactionSummary -> {
                    NavigationHelper.navigate(findNavController(), R.id.transactionSummaryFragment)
                }

                MainMenuMainViewModel.Navigation.Withdrawal -> {
                    NavigationHelper.navigate(findNavController(), R.id.withdrawalFragment)
                }

                MainMenuMainViewModel.Navigation.WithdrawalsBlocked -> {
                    MainMenuBottomSheet.Launcher.showSheet(requireActivity().supportFragmentManager, MainMenuBottomSheet.StartDestination.WithdrawalsBlocked)
                }

                // The dismiss listener is invoked by hand before dismissing, so it runs before
                // logout starts; state-loss dismissal allows this even after state is saved.
                MainMenuMainViewModel.Navigation.Logout -> {
                    (parentFragment?.parentFragment as? MainMenuBottomSheet)?.let {
                        it.onDismissListener?.invoke()
                        it.dismissAllowingStateLoss()
                    }
                    viewModel.logout()
                }

                MainMenuMainViewModel.Navigation.GeoComplyError -> {
                    // The location check runs first, then the failure sheet is shown on the
                    // activity manager so it is not tied to this fragment's lifetime.
                    NavigationHelper.checkLocation(
                        findNavController(),
                        this,
                        onDismiss = null
                    )
                    GeoComplyLocationCheckFailedBottomSheet().show(
                        requireActivity().supportFragmentManager,
                        "GeoComplyLocationCheckFailedBottomSheet"
                    )
                }

                MainMenuMainViewModel.Navigation.PersonalData -> {
                    NavigationHelper.navigate(findNavController(), R.id.personalDataFragment)
                }

                MainMenuMainViewModel.Navigation.HelpDocumentsUpload -> {
                    NavigationHelper.navigate(findNavController(), R.id.helpDocumentsUploadFragment)
                }

                MainMenuMainViewModel.Navigation.UploadDocuments -> {
                    NavigationHelper.navigate(findNavController(), R.id.uploadDocumentsFragment)
                }

                MainMenuMainViewModel.Navigation.AccountVerification -> {
                    NavigationHelper.navigate(findNavController(), R.id.accountVerificationFragment)
                }

                MainMenuMainViewModel.Navigation.MyBettingHistory -> {
                    // When betting history is blocked the menu closes; otherwise only a toast is
                    // shown.
                    if (featureFlags.isBettingHistoryBlocked()) {
                        (parentFragment?.parentFragment as? MainMenuBottomSheet)?.dismissAllowingStateLoss()
                    } else {
                        FragmentUtils.makeToast(this)
                    }
                }

                is MainMenuMainViewModel.Navigation.EmptyNavigationEvent -> {
                    // This event opens the terms page in the internal web view with the same right
                    // slide as the other web pages.
                    NavigationHelper.navigateTo(findNavController(), NavigateToInternalWebView(sharedViewModel.termsData), NavAnimations.toNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
                }

                MainMenuMainViewModel.Navigation.ChangeLanguage -> {
                    NavigationHelper.navigate(findNavController(), R.id.changeLanguageFragment)
                }

                MainMenuMainViewModel.Navigation.LiveChat -> {
                    // An empty live chat URL shows a toast instead of opening the external web
                    // view with nothing to load.
                    if (sharedViewModel.liveChatData.url.isNotEmpty()) {
                        NavigationHelper.navigateTo(findNavController(), NavigateToExternalWebView(sharedViewModel.liveChatData), NavAnimations.toNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
                    } else {
                        FragmentUtils.makeToast(this)
                    }
                }

                MainMenuMainViewModel.Navigation.PlayLimits -> {
                    NavigationHelper.navigate(findNavController(), R.id.playLimitsFragment)
                }

                MainMenuMainViewModel.Navigation.PersonalDetails -> {
                    NavigationHelper.navigate(findNavController(), R.id.personalDetailsFragment)
                }

                MainMenuMainViewModel.Navigation.ContactUs -> {
                    NavigationHelper.navigate(findNavController(), R.id.contactUsFragment)
                }
            }
        }
    }

    override fun setupViews() {
        binding.composeView.apply {
            // The composition lives until the view tree's lifecycle is destroyed, matching the
            // fragment view rather than the window attachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MainMenuMainScreen(viewModel)
            }
        }
    }
}
