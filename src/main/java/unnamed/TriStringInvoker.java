/*
 * Adapts a callback so that it receives the step's id instead of the StepItemValue. The stamp is
 * passed through unchanged, and the third argument is always true, whatever boolean arrives; that
 * boolean is unboxed, so a null argument throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TriStringInvoker implements Function3 {

    public final Function3 callback;

    public TriStringInvoker(Function3 callback) {
        this.callback = callback;
    }

    @Override
    final public Object invoke(Object o1, Object o2, Object o3) {
        String stamp = (String) o1;
        StepItemValue value = (StepItemValue) o2;
        boolean bool = ((Boolean) o3).booleanValue();
        stamp.getClass();
        value.getClass();
        String stepId = value.getId();
        Boolean flag = true;
        this.callback.invoke(stamp, stepId, flag);
        return Unit.INSTANCE;
    }
}
