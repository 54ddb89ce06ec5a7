/*
 * Koin factory that builds a ScopedRequest from the scope's AuthDataSource and from the
 * AppCoroutineScope registered under the "IO" qualifier.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class CasinoServiceFactory implements Function2 {
   @Override
   public final Object invoke(Object scopeArg, Object it) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)it;
      scope.getClass();
      parameters.getClass();
      // The qualifier must match how that coroutine scope was declared, or Koin fails the lookup.
      return new ScopedRequest((AuthDataSource)scope.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null), (AppCoroutineScope)scope.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), null));
   }
}
