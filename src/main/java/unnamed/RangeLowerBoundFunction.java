/*
 * Guava function returning lowerBound() of a Range input; input of any other type fails the cast.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Range;

public final class RangeLowerBoundFunction implements Function {
   @Override
   public final Object apply(Object input) {
      return ((Range)input).lowerBound();
   }
}
