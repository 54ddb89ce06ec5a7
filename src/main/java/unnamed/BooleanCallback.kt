/*
 * Passes a boolean to one of two view models chosen by kind: 0 selects the help-upload receiver,
 * any other value the home receiver.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadViewModel

class BooleanCallback(
    private val kind: Int,
    private val receiver: Any?
) {
    suspend operator fun invoke(value: Boolean) {
        when (kind) {
            0 -> (receiver as HelpUploadViewModel).onChanged(value)
            else -> (receiver as HomeViewModel).onChanged(value)
        }
    }

}
