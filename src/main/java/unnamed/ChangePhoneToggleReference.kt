package unnamed

import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneViewModel

/**
 * Suspend adapter that forwards a toggle to [ChangePhoneViewModel.onToggle].
 */
class ChangePhoneToggleReference(private val receiver: ChangePhoneViewModel) {
    /**
     * Forwards the flag unchanged to the view model.
     */
    operator suspend fun invoke(isT: Boolean) {
        receiver.onToggle(isT)
    }
    }
