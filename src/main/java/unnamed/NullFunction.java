/*
 * Zero-argument function whose invoke always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullFunction implements Function0 {
   @Override
   public final Object invoke() {
      return null;
   }
}
