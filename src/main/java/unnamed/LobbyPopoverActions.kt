package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import unnamed.HomeViewModel.Navigation

/*
 * The buttons of the lobby's block-reason popovers (LimitPopoverStateHandler builds them). The
 * popover's close, which also lets the popover queue go on, is DialogComposeContent's; a button
 * goes where its name says, as the lobby's navigation opens it.
 */

private fun LobbyActivityBase.navigateTo(navigation: Navigation) {
    lifecycleScope.launch { NavigationCollector(this@navigateTo).emit(navigation) }
}

/** The limit threshold's "Continue": the operator learns that the player was told. */
class ThresholdConfirmAction(val host: LobbyActivityBase, val kind: Int) : () -> Unit {
    override fun invoke() {
        host.lifecycleScope.launch { runCatching { host.get<PersonalApi>().setInformedThreshold() } }
    }
}

/** The limit threshold's cancel: the popover closes. */
class ThresholdCancelAction(val host: LobbyActivityBase) : () -> Unit {
    override fun invoke() = Unit
}

/** The verify modal's confirm: the account verification. */
class VerificationConfirmAction(val host: LobbyActivityBase, val kind: Int) : () -> Unit {
    override fun invoke() = host.navigateTo(Navigation.OpenAccountVerification)
}

/** The unexpected balance change's second button (its text is the live chat's): the live chat. */
class CorrectionCancelAction(val host: LobbyActivityBase, val kind: Int) : () -> Unit {
    override fun invoke() = host.navigateTo(Navigation.OpenLiveChat)
}

/** The low balance's deposit: the deposits. */
class DepositNavigationAction(val host: LobbyActivityBase) : () -> Unit {
    override fun invoke() = host.navigateTo(Navigation.OpenDeposits)
}

/** The debtors list notice's button: the popover closes. */
class DebtorConfirmAction(val host: LobbyActivityBase, val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** The self-excluded list notice's button: the popover closes. */
class SelfExcludedConfirmAction(val host: LobbyActivityBase, val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** The blacklisted notice's button: the popover closes. */
class BlacklistedConfirmAction(val host: LobbyActivityBase) : () -> Unit {
    override fun invoke() = Unit
}

/** The withdrawals-blocked KYC modal's button: the account verification. */
class KycConfirmAction(val host: LobbyActivityBase, val kind: Int) : () -> Unit {
    override fun invoke() = host.navigateTo(Navigation.OpenAccountVerification)
}

/** The deposits-blocked verify modal's confirm: the account verification. */
class DepositsBlockedConfirmAction(val host: LobbyActivityBase, val kind: Int) : () -> Unit {
    override fun invoke() = host.navigateTo(Navigation.OpenAccountVerification)
}
