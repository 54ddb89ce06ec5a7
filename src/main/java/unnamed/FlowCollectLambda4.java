/*
 * Suspendable lambda that hands a captured action a DelegatingMutableState wrapping a captured
 * MutableState2, tied to the coroutine context of the scope it runs in. create copies the captured
 * values into a fresh instance and stores the scope in L$0; invokeSuspend then builds the wrapper
 * and calls the action in state 0 and finishes with Unit in state 1.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlowCollectLambda4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2<ScopedMutableState<Object>, Continuation<? super Unit>, Object> $action;
    public final MutableState2<Object> $this_collectWithScope;
    public Object L$0;
    public int label;

    public FlowCollectLambda4(Function2<? super ScopedMutableState<Object>, ? super Continuation<? super Unit>, ? extends Object> function2, MutableState2<Object> mutableState2, Continuation<? super FlowCollectLambda4> continuation) {
        super(2, (Continuation) continuation);
        this.$action = (Function2<ScopedMutableState<Object>, Continuation<? super Unit>, Object>) (Function2) function2;
        this.$this_collectWithScope = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call goes through create, so every run starts at label 0 with its own scope in L$0
        // rather than reusing this instance's state.
        return ((FlowCollectLambda4) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FlowCollectLambda4 flowCollectLambda4 = new FlowCollectLambda4(this.$action, this.$this_collectWithScope, (Continuation) continuation);
        flowCollectLambda4.L$0 = obj;
        return (Continuation<Unit>) (Continuation) flowCollectLambda4;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineScope scope = (CoroutineScope) this.L$0;
            DelegatingMutableState state = new DelegatingMutableState<>(this.$this_collectWithScope, scope.getCoroutineContext());
            // label is set to 1 before the action runs; if the action suspends, the resume lands
            // in the second branch, which only rethrows a failure and returns Unit.
            this.label = 1;
            if (this.$action.invoke(state, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // The action's own return value is dropped; callers get Unit.
        return Unit.INSTANCE;
    }
}
