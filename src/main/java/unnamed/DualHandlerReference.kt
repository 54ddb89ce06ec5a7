/*
 * Suspending error handler bound to a receiver through AdaptedFunctionReference, where kind picks
 * which receiver type the throwable goes to.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

internal class DualHandlerReference(
    arity: Int,
    owner: Any?,
    javaClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(
    arity,
    owner,
    javaClass,
    name,
    signature,
    flags
), suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        // Kind 0 posts to a DepositViewModel and any other value reports through a ScreenHost; the
        // cast throws ClassCastException if receiver is the other type.
        when (kind) {
            0 -> {
                val vm = receiver as DepositViewModel
                vm.postError(p1)
            }

            else -> {
                val host = receiver as ScreenHost
                host.errors.report(p1)
            }
        }
    }
}
