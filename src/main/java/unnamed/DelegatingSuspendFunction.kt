/*
 * Adapts a two-argument call into onValueChanged on a receiver chosen by kind, passing p1 as a
 * Boolean, ignoring p2 and returning Unit.
 */
package unnamed

import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameViewModel

class DelegatingSuspendFunction(
    private val kind: Int,
    private val receiver: Any
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind except 0 goes to ToggleTarget; a receiver of the wrong type fails its cast.
        return when (kind) {
            0 -> {
                val value = p1 as Boolean
                (receiver as ForgotUsernameViewModel).onValueChanged(value)
                Unit
            }
            else -> {
                val value = p1 as Boolean
                (receiver as ToggleTarget).onValueChanged(value)
                Unit
            }
        }
    }
}
