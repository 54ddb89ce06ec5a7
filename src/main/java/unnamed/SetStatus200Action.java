/*
 * Configuration lambda that sets the receiver config's limit to 200; a receiver of any other type
 * fails the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStatus200Action implements Function1 {
   @Override
   public final Object invoke(Object receiver) {
      MapBuilder2 config = (PluginSettings.Config)receiver;
      config.getClass();
      config.limit = 200;
      return Unit.INSTANCE;
   }
}
