/*
 * Suspend function reference adapter. invoke casts its first argument to Boolean, which throws for
 * other types, and passes it to setLoading on the FitToPlayViewModel receiver. The continuation is
 * only cast, and Unit is returned without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.auth.fittoplay.FitToPlayViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

class FitToPlayCallback(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int)
  :AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?>, SuspendFunction {

    override fun invoke(p1: Any?, completion: Any?): Any? {
        val loading = p1 as Boolean
        completion as Continuation<*>
        (this.receiver as FitToPlayViewModel).setLoading(loading)
        return Unit
    }
}
