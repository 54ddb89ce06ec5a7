/*
 * Koin definition lambda that chooses its product by type. Type 0 builds a RemoteDataViewModel
 * from the scope's RemoteDataSource, and any other value builds a NavigatorHolder from
 * AccountRepository.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory8 implements Function2 {
   public final int type;

   public ServiceFactory8(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope owner = (Scope)scope;
      ParametersHolder holder = (ParametersHolder)parameters;
      switch(this.type) {
      case 0:
         // Both arguments are null-checked before resolution, and the parameters are not read
         // otherwise.
         owner.getClass();
         holder.getClass();
         return new RemoteDataViewModel((RemoteDataSource)owner.get(Reflection.getOrCreateKotlinClass(RemoteDataSource.class), null, null));
      default:
         owner.getClass();
         holder.getClass();
         return new NavigatorHolder((AccountRepository)owner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
      }
   }
}
