/*
 * A one-argument callback whose classId chooses its behaviour. 0 sets SemanticsProperties.flagKey
 * to Unit on the given DrawScope, and any other value only null-checks a String argument. Both
 * return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SettingsResetAction implements Function1 {
   public final int classId;

   public SettingsResetAction(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.classId) {
         case 0: {
            DrawScope scope = (DrawScope)value;
            scope.getClass();
            KProperty<Object>[] properties = ConfigDslKt.delegatedProperties;
            SemanticsKey key = SemanticsProperties.flagKey;
            Unit unit = Unit.INSTANCE;
            scope.set(key, unit);
            return unit;
         }
         default:
            ((String)value).getClass();
            return Unit.INSTANCE;
      }
   }
}
