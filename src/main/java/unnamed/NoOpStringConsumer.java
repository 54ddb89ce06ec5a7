/*
 * Takes a String, fails on null through getClass(), and otherwise does nothing before returning
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpStringConsumer implements Function1 {

    @Override
    public final Object invoke(Object o) {
        String value = (String) o;
        value.getClass();
        return Unit.INSTANCE;
    }
}
