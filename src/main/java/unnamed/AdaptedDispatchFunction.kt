/*
 * Routes a two-argument call to one of two view models, chosen by kind. Kind 0 treats value as a
 * Boolean and passes it to EnterBonusCodeViewModel.updateEnabled. Every other kind treats value as
 * a Throwable and passes it to WebViewViewModel.handleError.
 */
package unnamed

import com.pelvevan.app.screens.common.webview.WebViewViewModel
import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeViewModel

import kotlin.Unit

class AdaptedDispatchFunction(
    private val kind: Int,
    private val receiver: Any
) : (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        // The continuation argument is never read, and the call always returns Unit. If value or
        // receiver has the wrong type for the chosen kind, the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                (receiver as EnterBonusCodeViewModel).updateEnabled(enabled)
            }

            else -> {
                val error = value as Throwable
                (receiver as WebViewViewModel).handleError(error)
            }
        }
        return Unit
    }
}
