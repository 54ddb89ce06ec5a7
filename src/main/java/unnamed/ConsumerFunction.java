/*
 * A Kotlin one-argument function whose kind picks how the argument is cast: kind 0 expects a
 * Boolean and any other kind a Validation.ValidationEvent. Both branches return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumerFunction implements Function1 {
    public final int kind;

    public ConsumerFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object p1) {
        // A wrong argument type for the chosen kind throws ClassCastException before Unit is
        // returned.
        switch (kind) {
            case 0: {
                ((Boolean) p1).booleanValue();
                return Unit.INSTANCE;
            }
            default: {
                Validation.ValidationEvent it = (Validation.ValidationEvent) p1;
                return Unit.INSTANCE;
            }
        }
    }
}
