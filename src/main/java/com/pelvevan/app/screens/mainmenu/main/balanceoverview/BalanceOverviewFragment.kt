package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BalanceDetails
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

    override val viewModel: BalanceOverviewViewModel by viewModel()

    /** The lobby's view model, which opens what this screen can't. */
    private val sharedViewModel: HomeViewModel by activityViewModels()

    /**
     * The classic item views; the Compose overview that one brand shows in their place is not in
     * this build, so its view stays hidden.
     */
    override fun setupViews() {
        run {
            binding.balanceOverviewView.isGone = true

            binding.buttonDeposit.setOnClickListener { viewModel.deposit() }
            binding.buttonWithdraw.setOnClickListener { viewModel.withdraw() }
            binding.overviewPlayabale.setOnClickListener { viewModel.showDetails(BalanceDetails.PlayableCash) }
            binding.overviewBonus.setOnClickListener { viewModel.showDetails(BalanceDetails.Bonus) }
            binding.overviewWithdrawable.setOnClickListener { viewModel.showDetails(BalanceDetails.Withdrawable) }
            binding.overviewLocked.setOnClickListener { viewModel.showDetails(BalanceDetails.Locked) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // All four streams are tied to this fragment's observation scope, so the handlers below
        // can use binding without null checks.
        observeInFragment(viewModel.balanceState, ::setupBalanceOverviewItems)
        // Shows the balance details for true and hides them for false.
        observeInFragment(viewModel.balanceVisible) { visible -> binding.detailsLayout.isVisible = visible && viewModel.balanceState.value != null }
        observeInFragment(viewModel.restrictions, ::handleNavigation)
        observeInFragment(viewModel.detailsEvents, ::handleEvent)
    }

    /**
     * The details layout is revealed only when the first balance state arrives, so no placeholder
     * amounts show before data exists.
     */
    private fun setupBalanceOverviewItems(balanceState: BalanceOverviewViewModel.BalanceItemsData) {
        binding.apply {
            overviewPlayabale.setAmount(balanceState.playableBalance)
            overviewBonus.setAmount(balanceState.bonusBalance)
            overviewWithdrawable.setAmount(balanceState.withdrawable)
            overviewLocked.setAmount(balanceState.lockedBalance)
            if (detailsLayout.isVisible.not()) {
                detailsLayout.isVisible = true
            }
        }
    }

    /**
     * Deposit and withdrawal open their own screens when allowed, while the blocked cases open the
     * main menu sheet on the activity's fragment manager. Any other navigation value reaches
     * fail().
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

            // If the host activity is not a ScreenRouter, the safe cast yields null and the
            // verification request is silently dropped.
            BalanceOverviewViewModel.Navigation.VerificationRestriction ->
                (activity as? ScreenRouter)?.showDefault(
                    fragmentManager = parentFragmentManager,
                    destination = ScreenRouter.Destination.Verification(null, null)
                )
        }
    }

    /**
     * Each popup is anchored to the item the user tapped, so adding a BalanceDetails value also
     * needs a matching branch here.
     */
    private fun handleEvent(details: BalanceOverviewEvent) {
        when (details) {
            is BalanceOverviewEvent.DetailsShown -> {
                binding.apply {
                when (details.details) {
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
