/*
 * Forwards any thrown error to the view model's onError, called as a suspend function.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.UnauthorizedMainMenuMainViewModel

class ErrorHandlerReference2(private val receiver: UnauthorizedMainMenuMainViewModel) {
    suspend operator fun invoke(error: Throwable) {
        receiver.onError(error)
    }
}
