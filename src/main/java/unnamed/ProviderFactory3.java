/*
 * Koin definition lambda that builds one of two view models, chosen by type. Type 0 resolves
 * AccountRepository through ServiceLocator with the call parameters, and takes ContentState and
 * StateProvider straight from the scope. Any other type needs only AccountRepository from the
 * scope.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ProviderFactory3 implements Function2 {
   public final int type;

   public ProviderFactory3(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope owner = (Scope)scope;
      ParametersHolder holder = (ParametersHolder)parameters;
      switch(this.type) {
      case 0: {
         // All dependencies are fetched before construction, so a missing definition throws before
         // any view model exists.
         AccountRepository repository = (AccountRepository)ServiceLocator.resolve(owner, holder, AccountRepository.class, null, null);
         ContentState contentState = (ContentState)owner.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null);
         StateProvider stateProvider = (StateProvider)owner.get(Reflection.getOrCreateKotlinClass(StateProvider.class), null, null);
         return new AccountContentViewModel(contentState, repository, stateProvider);
      }
      default:
         owner.getClass();
         holder.getClass();
         return new AccountDetailsViewModel((AccountRepository)owner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
      }
   }
}
