/*
 * Guava Function that maps an Iterable to its iterator(); input that is not an Iterable fails the
 * cast.
 */
package unnamed;

import com.google.common.base.Function;

public final class IterableToIterator implements Function {
    @Override
    public final Object apply(Object iterable) {
        return ((Iterable) iterable).iterator();
    }
}
