/*
 * Adapts the view model's showErrorDialog into a suspend function that takes the throwable.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionsViewModel

class ErrorHandlerReference(val receiver: KbaQuestionsViewModel) {
    suspend operator fun invoke(e: Throwable) {
        receiver.showErrorDialog(e)
    }
}
