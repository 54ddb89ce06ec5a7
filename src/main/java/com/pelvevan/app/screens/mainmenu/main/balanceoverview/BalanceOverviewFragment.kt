/*
 * Shows the account's balance overview. setupViews wires the deposit and withdraw buttons to the
 * view model. Then, depending on the current brand, it either mounts a Compose overview or hides
 * that overview and attaches click listeners to four classic balance items. observeViewModel
 * subscribes to four view-model streams: amounts fill the items, visibility changes go to a
 * BalanceVisibilityHandler, restriction values choose a destination, and details events open a
 * popup on the matching item. User clicks go to the view model, and the fragment reacts only to
 * what those streams emit.
 */
package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BalanceDetails
import unnamed.BalanceOverviewClick
import unnamed.BalanceOverviewContent
import unnamed.BalanceVisibilityHandler
import unnamed.Brand
import unnamed.onClickOnce
import unnamed.BaseFragment
import unnamed.FragmentBalanceOverviewBinding
import androidx.fragment.app.activityViewModels
import unnamed.HomeViewModel
import unnamed.SlideDirection
import unnamed.ScreenRouter
import unnamed.navigateSafe
import unnamed.showDefault
import unnamed.observeInFragment

class BalanceOverviewFragment :
    BaseFragment<BalanceOverviewViewModel, FragmentBalanceOverviewBinding>(FragmentBalanceOverviewBinding::inflate) {

    /**
     * Koin supplies this one scoped to the fragment, while sharedViewModel below is shared with
     * the activity.
     */
    override val viewModel: BalanceOverviewViewModel by viewModel()

    /** The lobby's view model, which opens what this screen can't. */
    private val sharedViewModel: HomeViewModel by activityViewModels()

    override fun setupViews() {
        // Both layouts keep the screen's deposit and withdraw buttons (the Compose overview has none).
        binding.buttonDeposit.onClickOnce { viewModel.deposit() }
        binding.buttonWithdraw.onClickOnce { viewModel.withdraw() }
        // Betarabia shows the Compose overview in place of the classic item views
        if (Brand.current() == Brand.Betarabia) {
            val composeView = binding.balanceOverviewView
            // The divider is hidden only on this branch; the classic branch leaves it as the
            // layout sets it.
            binding.divider.isGone = true
            composeView.setContent {
                BalanceOverviewContent(
                    navController = findNavController(),
                )
            }
        } else {
            // Hiding the Compose host leaves only the classic items on screen.
            binding.balanceOverviewView.isGone = true

            // The playable item gets its own listener object built from the fragment, while the
            // other three ask the view model for their details.
            binding.overviewPlayabale.setOnClickListener(BalanceOverviewClick(this))
            binding.overviewBonus.setOnClickListener { viewModel.showDetails(BalanceDetails.Bonus) }
            binding.overviewWithdrawable.setOnClickListener { viewModel.showDetails(BalanceDetails.Withdrawable) }
            binding.overviewLocked.setOnClickListener { viewModel.showDetails(BalanceDetails.Locked) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.balanceState, ::setupBalanceOverviewItems)
        observeInFragment(viewModel.balanceVisible, BalanceVisibilityHandler(this))
        // Restriction outcomes arrive as Navigation values, and handleNavigation maps each one to
        // a destination.
        observeInFragment(viewModel.restrictions, ::handleNavigation)
        observeInFragment(viewModel.detailsEvents, ::handleEvent)
    }

    private fun setupBalanceOverviewItems(balanceState: BalanceOverviewViewModel.BalanceItemsData) {
        binding.apply {
            overviewPlayabale.setAmount(balanceState.playableBalance)
            overviewBonus.setAmount(balanceState.bonusBalance)
            overviewWithdrawable.setAmount(balanceState.withdrawable)
            overviewLocked.setAmount(balanceState.lockedBalance)
            // The items are revealed only after the first amounts have been set. Once they are
            // visible, later updates skip this step, and the Compose brand never reveals them.
            if (detailsLayout.isVisible.not() && Brand.current() != Brand.Betarabia) {
                detailsLayout.isVisible = true
            }
        }
    }

    /**
     * Four outcomes push a destination through navigateSafe with a rightward slide.
     */
    private fun handleNavigation(navigation: BalanceOverviewViewModel.Navigation) {
        when (navigation) {
            BalanceOverviewViewModel.Navigation.DepositRestriction ->
                findNavController().navigateSafe(R.id.depositFragment, slideDirection = SlideDirection.RIGHT)

            BalanceOverviewViewModel.Navigation.DepositsBlockedRestriction ->
                findNavController().navigateSafe(R.id.depositsBlockedFragment, slideDirection = SlideDirection.RIGHT)

            BalanceOverviewViewModel.Navigation.WithdrawalRestriction ->
                findNavController().navigateSafe(R.id.withdrawalFragment, slideDirection = SlideDirection.RIGHT)

            BalanceOverviewViewModel.Navigation.WithdrawalsBlockedRestriction ->
                findNavController().navigateSafe(R.id.withdrawalsBlockedFragment, slideDirection = SlideDirection.RIGHT)

            // Verification goes through the hosting activity instead; if that activity is not a
            // ScreenRouter, the safe cast gives null and nothing opens.
            BalanceOverviewViewModel.Navigation.VerificationRestriction ->
                (activity as? ScreenRouter)?.showDefault(
                    fragmentManager = parentFragmentManager,
                    destination = ScreenRouter.Destination.Verification(null, null)
                )
        }
    }

    /**
     * Each details value opens an HTML popup on its own item, filled with that item's description
     * string.
     */
    private fun handleEvent(details: BalanceOverviewEvent) {
        when (details) {
            is BalanceOverviewEvent.DetailsShown -> {
                binding.apply {
                when (details.details) {
                    // No listener in this file requests PlayableCash, so this popup shows only
                    // when the view model emits that value.
                    BalanceDetails.PlayableCash -> overviewPlayabale.showHtmlPopup(resolveString(R.string.debug_description_playable))
                    BalanceDetails.Bonus -> overviewBonus.showHtmlPopup(resolveString(R.string.debug_description_bonus_balance))
                    BalanceDetails.Withdrawable -> overviewWithdrawable.showHtmlPopup(resolveString(R.string.debug_description_withdrawable))
                    BalanceDetails.Locked -> overviewLocked.showHtmlPopup(resolveString(R.string.debug_description_locked_balance))
                }
                }
            }
        }
    }
}
