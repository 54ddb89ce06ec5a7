/*
 * Adapts a suspend Boolean callback to one of two targets, chosen by the action code.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel

class BooleanCallbackAdapter(
    private val target: Any,
    val action: Int
) : suspend (Boolean) -> kotlin.Unit {
    override suspend operator fun invoke(
            p1: Boolean
    ) {
        // Action 0 needs a DepositViewModel target and any other value needs a LoginHandler; a
        // mismatched target throws ClassCastException.
        when (action) {
            0 -> (target as DepositViewModel).onValueChanged(p1)
            else -> (target as LoginHandler).onValueChanged(p1)
        }
    }
}
