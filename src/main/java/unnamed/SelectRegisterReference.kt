/*
 * Function reference that registers a timeout select clause. A timeout of zero or less completes
 * the select immediately. Otherwise it schedules a SelectHandler through the context's delay
 * support and stores the returned handle as the select's disposable.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectRegisterReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
    : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val clause: SelectCase = p1 as SelectCase
        val select: SelectInstance<*> = p2 as SelectInstance<*>
        val timeMillis: Long = clause.timeMillis
        // A negative timeout is treated like zero, so the clause is selected without waiting.
        if (timeMillis <= 0L) {
            select.complete(Unit)
        } else {
            val handler = SelectHandler(select, clause)
            val impl: SelectImpl<*> = select as SelectImpl<*>
            val context: CoroutineContext = impl.context
            impl.disposable = DelayUtil.delayOf(context).invokeOnTimeout(timeMillis, handler, context)
        }
        return Unit
    }

    companion object {
        /**
         * Shared instance that carries arity 3 and the register method's name and JVM signature.
         */
        @JvmField
        val INSTANCE: SelectRegisterReference = SelectRegisterReference(3, SelectCase::class.java, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
