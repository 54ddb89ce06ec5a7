/*
 * Koin factory function: resolves a ComponentScope from the given scope and parameters through
 * ServiceLocator, then returns that component's KzService.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

public final class KzServiceResolver implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      Scope scope = (Scope)first;
      ParametersHolder params = (ParametersHolder)second;
      ComponentScope component = (ComponentScope)ServiceLocator.resolve(scope, params, ComponentScope.class, null, null);
      return (KzService)component.getService(KzService.class);
   }
}
