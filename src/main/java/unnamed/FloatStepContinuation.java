/*
 * Continuation for FloatAnimations.animateFloatValue that keeps a float, a FloatRef and a
 * FloatAnimationState across suspension, along with the result and state label; invokeSuspend
 * flags a resume through the label's sign bit and re-enters the function with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class FloatStepContinuation extends ContinuationImpl {
    public float F$0;
    public Ref.FloatRef L$0;
    public FloatAnimationState L$1;
    public int label;
    public Object result;

    public FloatStepContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FloatAnimations.animateFloatValue(null, 0.0f, null, null, null, this);
    }
}
