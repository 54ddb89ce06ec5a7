/*
 * Koin definition lambda that builds one of three objects from the scope, chosen by the type given
 * at construction.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.ui.screens.game.HostParser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ScopedFactory implements Function2 {
   public final int type;

   public ScopedFactory(int type) {
      this.type = type;
   }

   // Each type value builds a different dependency.
   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      switch (type) {
         case 0: {
            // The getClass calls on scope and parameters make a null argument fail with
            // NullPointerException before anything is built.
            scope.getClass();
            parameters.getClass();
            // Registered as the registration's consent view model: it is built by its definition.
            return new ClaimStateDefinition(0).invoke(scope, parameters);
         }
         case 1: {
            scope.getClass();
            parameters.getClass();
            // The host is read from HostConfig on each call, not when this factory is constructed.
            return new HostParser(HostConfig.INSTANCE.getHost());
         }
         // Any type other than 0 or 1 ends up here. The coroutine scope is fetched under the "IO"
         // string qualifier, while the repository is fetched without one.
         default: {
            scope.getClass();
            parameters.getClass();
            return new AccountViewModel((AccountRepository)scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
                    (AppCoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), null));
         }
      }
   }
}
