/*
 * Suspend callback that ignores the UserValidatorStatus value and calls updateValidation on the
 * DepositViewModel for each status it receives.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import com.pelvevan.domain.models.user.UserValidatorStatus

class DepositValidatorStatusLambda(
    val depositScreen: DepositViewModel
) : suspend (UserValidatorStatus) -> Unit {
    override suspend fun invoke(status: UserValidatorStatus) {
        depositScreen.updateValidation()
    }
}
