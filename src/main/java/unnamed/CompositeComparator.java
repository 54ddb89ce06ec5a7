/*
 * Comparator that orders two objects by a list of selector functions, applied in order.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class CompositeComparator implements Comparator {
    public final Function1[] selectors;

    public CompositeComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        // The first selector whose values differ decides the result; if every selector ties, or
        // the array is empty, the result is 0.
        for (Function1 selector : this.selectors) {
            // compareValues treats null as less than any non-null value.
            int result = kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
