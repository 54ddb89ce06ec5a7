/*
 * Suspendable wrapper that runs a captured block with a captured connection as its argument and
 * returns whatever the block produces. invoke builds a fresh instance through create and starts
 * it; invokeSuspend is a two-state machine where state 0 calls the block and state 1 hands back
 * the value the block resumed with.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoroutineBlockLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2<ConnectionScope, Continuation<Object>, Object> $block;
    public final ScopedConnection $connection;
    public int label;

    public CoroutineBlockLambda(Function2<? super ConnectionScope, ? super Continuation<Object>, ? extends Object> function2, ScopedConnection connection, Continuation<? super CoroutineBlockLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$block = (Function2<ConnectionScope, Continuation<Object>, Object>) (Function2) function2;
        this.$connection = connection;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create ignores the scope argument, so the block only ever receives the connection.
        return ((CoroutineBlockLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CoroutineBlockLambda(this.$block, this.$connection, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
                return obj;
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine");
            return null;
        }
        ResultKt.throwOnFailure(obj);
        // label moves to 1 before the block runs so that, if the block suspends, the later resume
        // enters the first branch and returns the resumed value as the result.
        this.label = 1;
        Object result = this.$block.invoke(this.$connection, this);
        if (result == coroutineSuspended) {
            return coroutineSuspended;
        }
        return result;
    }
}
