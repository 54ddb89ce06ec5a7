/*
 * Allows submitting in the deposit view model only when the status says the user can play; a null
 * status disallows it.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import com.pelvevan.domain.models.user.UserCanPlayStatus

class CanPlayLiveDataUpdater(private val viewModel: DepositViewModel) {
    fun update(status: UserStatus?) {
        viewModel.canSubmit.value = status?.canPlay == UserCanPlayStatus.CAN_PLAY
    }
}
