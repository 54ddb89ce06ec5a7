@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DelayCoroutine(val owner: AppStateHolder, continuation:Continuation<DelayCoroutine>?):SuspendLambda(2, continuation as Continuation<Any?>?), Function2<LaunchScope, Continuation<Unit>, Any?> {

    var label=0

    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DelayCoroutine(this.owner,completion as Continuation<DelayCoroutine>)
    }

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        val coroutine_suspended:Any=COROUTINE_SUSPENDED

        when(label){
            0->{
                p0.getOrThrow()
                // Stores the current wall-clock time in milliseconds, resuming at label 1 if the
                // save suspends.
                val a_:AppStateHolder=this.owner

                val a =a_.timestampStore
                val u=System.currentTimeMillis()
                // The label is set before the call so that a resume continues at state 1.
                label=1
                if(a.storage.saveTimestamp(u,this)===coroutine_suspended){
                    return coroutine_suspended
                }
            }
            1->{
                p0.getOrThrow()
            }
            else->{
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }

        }

        return Unit
    }

    override fun invoke(o: LaunchScope, p1: Continuation<Unit>): Any? =
            (create(o,p1)as DelayCoroutine).invokeSuspend(
            Result.success(Unit)
    )

}
