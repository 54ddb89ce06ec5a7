package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Throws on every call, so any read through it fails.
 */
public final class UninitializedStyleProvider implements Function0 {

   @Override
   public final Object invoke() {
      throw new IllegalStateException("LocalBottomMenuStyle not initialized");
   }
}
