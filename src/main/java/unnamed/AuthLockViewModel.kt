package unnamed

import stubs.billing.StoreBilling

/**
 * The lock screen's view model (AuthLockFragment), written from the screen's calls: scheduling and
 * the membership both ask the store's billing for an active purchase; with none the lock stays and
 * the screen says so, with one the purchases are restored.
 */
class AuthLockViewModel(private val billing: StoreBilling) : BaseViewModel() {
    val showResult = SingleLiveEvent<Unit>()
    val showSignUpError = SingleLiveEvent<Unit>()

    fun onSchedulingClicked() = restorePurchases()

    fun onViewMembershipClicked() = restorePurchases()

    private fun restorePurchases() {
        if (billing.activePurchases().isEmpty()) showSignUpError.value = Unit else showResult.value = Unit
    }
}
