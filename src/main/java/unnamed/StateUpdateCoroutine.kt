/*
 * Suspend lambda that sends the selected text through textSink and, when notify is set, then
 * collapses the selection. invokeSuspend is a label-driven state machine: label 0 starts the work
 * and label 1 resumes after a suspended send. create makes a fresh copy that shares owner and
 * notify.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class StateUpdateCoroutine(val owner: EditState,
                           val notify:Boolean,
                           continuation:Continuation<StateUpdateCoroutine>?):SuspendLambda(2, continuation as Continuation<Any?>?), Function2<LaunchScope,Continuation<Unit>,Any?>{
    var label:Int=0

    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateUpdateCoroutine(this.owner,this.notify,completion as Continuation<StateUpdateCoroutine>)
    }

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        val coroutine_suspended:Any=COROUTINE_SUSPENDED
        val b:EditState=this.owner
        when(label){
           0->{
               p0.getOrThrow()
               // A collapsed selection ends the lambda at once, so nothing is sent and the notify
               // step is skipped as well.
               if(TextRange.collapsed(b.currentValue().selection)){
                   return Unit
               }
               val h=b.textSink
               // With no textSink the send is skipped, but the notify step below still runs.
               if(h!=null){
                   val payload=TextPayloads.of(b.currentValue().selectedText())
                   // label is set before the send so that a suspended send resumes in branch 1 and
                   // then falls through to the notify step.
                   this.label=1
                   if(h.send(payload)===coroutine_suspended){
                       return coroutine_suspended
                   }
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
        if(!notify)return Unit

        // Collapses the selection to its larger end. A selection of 2..7, or the reversed 7..2,
        // becomes 7..7 with the text unchanged, and then the handle state is reset to None.
        val e:Int=TextRange.max(b.currentValue().selection)
        val value:BonusInfo=EditState.createValue(b.currentValue().annotatedString, TextRanges.create(e,e))
        b.onValueChange.invoke(value)
        b.setHandleState(HandleState.None)

        return  Unit
    }

    /**
     * Each launch runs on a new instance from create, so label starts at 0.
     */
    override fun invoke(o: LaunchScope, p0: Continuation<Unit>): Any? {
        return (create(o,p0) as StateUpdateCoroutine).invokeSuspend(Result.success(Unit))
    }
}
