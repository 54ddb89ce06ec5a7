/*
 * Turns any error from the change-phone flow into a ShowError effect, which it emits on the view
 * model's effects stream.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneEffect
import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneViewModel

class ChangePhoneErrorHandler(
    private val viewModel: ChangePhoneViewModel
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.effects.emit(
            ChangePhoneEffect.ShowError(error)
        )
    }
}
