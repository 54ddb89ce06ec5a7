/*
 * Supplies a ColorTriple whose three components all equal Color2.defaultColor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultSizeFactory implements Function0 {

   @Override
   public final Object invoke() {
      long color = Color2.defaultColor;
      return new ColorTriple(color, color, color);
   }
}
