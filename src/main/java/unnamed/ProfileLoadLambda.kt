/*
 * Reacts to a loaded user status. It first sets the verification flag and the payment state. It
 * then shows at most one block popover, checked in a fixed order. Only when no block applies does
 * it update the under-age state and show any queued or pending popover.
 */
package unnamed

class ProfileLoadLambda(
    @JvmField val viewModel: HomeViewModel,
) : suspend (UserStatus?) -> Unit {

    override suspend fun invoke(status: UserStatus?) {
        val popoverStateHolder = viewModel.popoverStateHolder
        val verificationRequired = Brand.current() == Brand.Betarabia && status.isDepositBlocked()
        viewModel.accountVerificationRequired = verificationRequired
        // This runs before the null check, so a null status still updates the payment state.
        viewModel.paymentState.value =
            if (verificationRequired) PaymentState.AccountVerificationRequired else viewModel.defaultPaymentState
        if (status == null) {
            return
        }
        val blockReasons = status.nomaPayBlockReasonList
        // Each block check returns right after its popover, so the under-age and pending-popover
        // steps run only when no block applies.
        if (!blockReasons.isNullOrEmpty()) {
            popoverStateHolder.showPopover(BlockReason.NomapayBlockList(blockReasons))
            return
        }
        if (status.presentInTheDebtorsList) {
            popoverStateHolder.showPopover(BlockReason.Debtor)
            return
        }
        if (status.presentInTheSelfExcludedList) {
            popoverStateHolder.showPopover(BlockReason.SelfExcluded)
            return
        }
        if (status.isBlacklisted) {
            popoverStateHolder.showPopover(BlockReason.Blacklisted)
            return
        }
        val isUnderAge = status.isUnder21Only()
        viewModel.appStateFlow.value = isUnderAge
        if (isUnderAge) {
            val current = viewModel.uiStateStore.value
            val updatedState = current.withActive(true)
            // Navigates only when marking the state active changes it, so an already active state
            // is not sent again.
            if (updatedState != current) {
                viewModel.onAction(BottomMenuAction.Navigate(updatedState))
            }
        }
        popoverStateHolder.showNextPopoverIfNoPopoverShowed()
        viewModel.checkPendingPopover(status)
    }
}
