/*
 * Wraps an array source as a Callable whose result is the boxed length of the array the source
 * produces at call time.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ArrayLengthCallable implements Callable {
   public final Encoding.ArraySource array;

   public ArrayLengthCallable(Encoding.ArraySource source) {
      this.array = source;
   }

   @Override
   public final Object call() throws Exception {
      return this.array.toArray().length;
   }
}
