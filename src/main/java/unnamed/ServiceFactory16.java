/*
 * A Koin definition function whose classId chooses what it builds. 0 builds a
 * BalanceThresholdChecker from the scope's ConfigHolder and PopoverStateHolder, and any other
 * value builds a SaveHandler from its LocaleRepository. Both branches null-check the scope and the
 * parameters first and make no other use of the parameters.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory16 implements Function2 {
   public final int classId;

   public ServiceFactory16(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope owner = (Scope)scope;
      ParametersHolder holder = (ParametersHolder)parameters;
      switch (this.classId) {
         case 0:
            owner.getClass();
            holder.getClass();
            return new BalanceThresholdChecker((ConfigHolder)owner.get(Reflection.getOrCreateKotlinClass(ConfigHolder.class), null, null), (PopoverStateHolder)owner.get(Reflection.getOrCreateKotlinClass(PopoverStateHolder.class), null, null));
         default:
            owner.getClass();
            holder.getClass();
            return new SaveHandler((LocaleRepository)owner.get(Reflection.getOrCreateKotlinClass(LocaleRepository.class), null, null));
      }
   }
}
