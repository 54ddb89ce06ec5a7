/*
 * Suspending callable that passes any Throwable straight to the view model's showErrorDialog.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeViewModel

class BonusCodeErrorReference(private val receiver: EnterBonusCodeViewModel) {
    suspend operator fun invoke(e: Throwable) {
        receiver.showErrorDialog(e)
    }
}
