/*
 * Koin factory function that builds a new SdHolder around the SdDependency fetched from the scope;
 * getClass() throws NullPointerException if either argument is null.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelCreator implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      Scope scope = (Scope)first;
      ParametersHolder params = (ParametersHolder)second;
      scope.getClass();
      params.getClass();
      return new SdHolder((SdDependency)scope.get(Reflection.getOrCreateKotlinClass(SdDependency.class), null, null));
   }
}
