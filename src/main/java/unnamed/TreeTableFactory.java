/*
 * Guava Function that casts its input to a Map and returns TreeBasedTable.a applied to it.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class TreeTableFactory implements Function {
   @Override
   public final Object apply(Object input) {
      return TreeBasedTable.a((Map)input);
   }
}
