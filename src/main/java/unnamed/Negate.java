/*
 * A function that boxes the negation of an Integer argument; Integer.MIN_VALUE negates to itself
 * through overflow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Negate implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Integer.valueOf(-((Integer) obj).intValue());
    }
}
