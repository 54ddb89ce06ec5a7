/*
 * Returns a Pair's first element cast to String; it throws NullPointerException for a null pair
 * and ClassCastException for a non-String first element.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairFirstSelector implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        pair.getClass();
        return (String) pair.getFirst();
    }
}
