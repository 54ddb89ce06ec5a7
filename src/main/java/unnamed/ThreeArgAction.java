/*
 * Casts its three arguments to two Strings and a Boolean, checks that both strings are non-null,
 * and forwards all three to onSubmit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThreeArgAction implements Function3 {
    public final Function3 onSubmit;

    public ThreeArgAction(Function3 onSubmit) {
        this.onSubmit = onSubmit;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String value = (String) obj;
        String value2 = (String) obj2;
        // Unboxing throws on a null third argument, just as getClass does for a null string.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        value.getClass();
        value2.getClass();
        this.onSubmit.invoke(value, value2, Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
