/*
 * Passes a non-null String to the wrapped predicate and returns its Boolean unchanged. A null
 * string or a null result throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PredicateFilter implements Function1 {
    public final Function1 predicate;

    @Override
    public final Object invoke(Object p1) {
        String filter = (String) p1;
        filter.getClass();
        Boolean result = (Boolean) predicate.invoke(filter);
        result.booleanValue();
        return result;
    }

    public PredicateFilter(Function1 predicate) {
        this.predicate = predicate;
    }
}
