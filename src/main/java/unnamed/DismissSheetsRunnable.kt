/*
 * Reconciles a pending promo code and redirect with the lobby's open sheets, doing nothing while
 * the activity is finishing, destroyed or changing configuration. A first step turns a stored
 * promo code into an email-verification deep link when no fragment or verification is pending. A
 * second step, gated on a resumed activity and a pending redirect, re-shows an
 * account-verification popover, swaps open menu sheets for a main menu opened at account
 * verification, then consumes the code.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet

/**
 * Runnable for dismissing MainMenuBottomSheet and handling pending fragments
 */
class DismissSheetsRunnable(
    val activity: LobbyActivityBase,
    val dismissOnRun: Boolean
) : Runnable {
    override fun run() {
        if (!activity.isFinishing && !activity.isDestroyed && !activity.isChangingConfigurations) {
            val fm = activity.supportFragmentManager
            val viewModel = activity.viewModel
            val lifecycleState = activity.lifecycle.currentState
            val isResumed = lifecycleState.isAtLeast(Lifecycle.State.RESUMED)
            val deepLinkProvider = viewModel.deepLinkProvider
            val mfa = viewModel.mfa

            // Handle pending promo code
            if (dismissOnRun && !hasPendingFragment(fm) && !mfa.verification.hasPending()) {
                val promoCode = viewModel.pendingPromoCode
                if (promoCode != null) {
                    viewModel.pendingPromoCode = null
                    deepLinkProvider.replace(PaymentEvents.Destination.EmailVerification(promoCode))
                }
            }

            // Process pending redirect if necessary
            if (isResumed && !fm.Q() && viewModel.hasPendingRedirect()) {
                fm.z(true)
                fm.F()

                if (!hasPendingFragment(fm)) {
                    var promoCode: String? = viewModel.pendingPromoCode
                    // The code survives only for one specific brand and only while a verification
                    // is pending; otherwise it becomes null and nothing below runs.
                    promoCode =
                        if (Brand.BrandProvider.current() == Brand.Betarabia && mfa.verification.hasPending()) {
                            promoCode
                        } else {
                            null
                        }

                    if (promoCode != null) {
                        // Check for AccountVerification popover and show it
                        val popover = activity.currentPopover()
                        // An account-verification popover is cleared and then shown again through
                        // the view model.
                        if (popover?.popoverType is BlockReason.AccountVerification) {
                            val currentPopover = activity.currentPopover()
                            if (currentPopover != null) {
                                activity.setCurrentPopover(null)
                                currentPopover.popoverType?.let { type ->
                                    activity.viewModel.showPopover(type)
                                }
                            }
                        }

                        // Dismiss open menu sheets and reopen the main menu
                        val dialogs = fm.c.f().filterIsInstance<DialogFragment>()
                        // Only main menu sheets and dialogs reporting a custom destination are
                        // dismissed, allowing state loss so dismissal works after state is saved.
                        val sheetsToDismiss = dialogs.filter { it is MainMenuBottomSheet || it.hasCustomDestination() }
                        sheetsToDismiss.forEach { sheet -> sheet.dismissAllowingStateLoss() }
                        MainMenuBottomSheet.Launcher.showSheet(
                            fm,
                            MainMenuBottomSheet.StartDestination.AccountVerification(promoCode))
                        // The code is consumed only if it is still the pending one, so a newer
                        // code set meanwhile stays in place.
                        if (viewModel.pendingPromoCode == promoCode) {
                            viewModel.pendingPromoCode = null
                            viewModel.promoHandled = true
                            deepLinkProvider.replace(PaymentEvents.Destination.EmailVerification(promoCode))
                        }
                    }
                }
            }
        }
    }
}
