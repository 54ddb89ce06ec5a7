/*
 * Wraps a bound onFlagChanged method of one of two view models as a two-argument suspend function
 * reference. It never uses the continuation argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.mainmenu.main.bankaccount.BankAccountViewModel
import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel

import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

internal class BooleanCallbackReference(
    arity: Int,
    boundReceiver: Any?,
    boundOwnerKClass: Class<*>,
    functionName: String,
    functionSignature: String,
    flags: Int,
    private val variant: Int
) : AdaptedFunctionReference(
    arity,
    boundReceiver,
    boundOwnerKClass,
    functionName,
    functionSignature,
    flags
), Function2<Any?, Any?, Any?>, SuspendFunction {
    // The first argument is the Boolean value, the second the caller's continuation.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The cast throws if p1 is null or not a Boolean.
        val value = p1 as Boolean
        // Variant 0 targets a BankAccountViewModel receiver and every other value targets
        // ChangeAddressViewModel, so a receiver of the other type fails the cast.
        when (variant)
        {
            0 -> (receiver as BankAccountViewModel).onFlagChanged(value)
            else -> (receiver as ChangeAddressViewModel).onFlagChanged(value)
        }
        // Returning Unit directly means the call completes without suspending.
        return Unit
    }
}
