/*
 * Wraps one of two receiver methods as a two-argument function that also carries the
 * suspend-function marker. invoke chooses the target by selector, ignores its second argument and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeemail.ChangeEmailViewModel
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

class AdaptedErrorReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?>, SuspendFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Selector 0 needs a ChangeEmailViewModel receiver and a Throwable; any other selector
        // needs a ValuePoster and a ResponseEvent, or the casts throw.
        when (selector) {
            0 -> {
                val error = p1 as Throwable
                (receiver as ChangeEmailViewModel).errorHandler(error)
            }
            else -> {
                val event = p1 as ResponseEvent
                (receiver as ValuePoster).postValueOnMain(event)
            }
        }
        return Unit
    }
}
