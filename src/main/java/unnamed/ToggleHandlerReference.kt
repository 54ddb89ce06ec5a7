/*
 * A suspending Boolean handler that writes each value it receives into the view model's
 * submitEnabled state.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionsViewModel

class ToggleHandlerReference(private val receiver: KbaQuestionsViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        receiver.submitEnabled.setValue(p1)
    }
}
