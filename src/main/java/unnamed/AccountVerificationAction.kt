/*
 * Wraps a view model's action handler as a one-argument function: each invoke casts the stored
 * receiver to AccountVerificationViewModel and hands the screen action to its handleAction.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1

class AccountVerificationAction (
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationAction, Unit> {

    override fun invoke(action: com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationAction) {
        (receiver as AccountVerificationViewModel).handleAction(action)
    }
}
