/*
 * Suspend-function reference that passes a Boolean toggle value to the receiver view model's
 * onToggleChanged and finishes at once.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.PhoneRegisterViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

class RegisterToggleReference(
    arity : Int ,
    receiver : Any? ,
    owner : Class<*> ,
    name : String ,
    signature : String ,
    flags : Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags) , Function2<Boolean, Continuation<Unit>, Any?> , SuspendFunction {

    /**
     * The continuation goes unused. Returning Unit rather than a suspension marker tells the
     * caller the call has already completed.
     */
    override fun invoke( value : Boolean, continuation : Continuation<Unit>) : Any? {
        (receiver as PhoneRegisterViewModel).onToggleChanged(value)
        return Unit
    }
}
