/*
 * Guava function mapping a Range to its upper bound; a range with no upper bound throws
 * IllegalStateException.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Range;

public final class RangeUpperBoundFunction implements Function {
    @Override
    public Object apply(Object input) {
        Range inputRange = (Range) input;
        return inputRange.upperBound();
    }
}
