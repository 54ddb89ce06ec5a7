/*
 * Koin definition lambda whose moduleId selects what it builds from the scope. Case 0 resolves
 * CasinoDatabase and returns its search-suggestion DAO, and any other id builds a SettingsHolder
 * around the scope's AuthDataSource.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class CasinoModuleFactory implements Function2 {
   public final int moduleId;

   public CasinoModuleFactory(int moduleId) {
      this.moduleId = moduleId;
   }

   @Override
   public final Object invoke(Object owner, Object it) {
      Scope scope = (Scope)owner;
      ParametersHolder params = (ParametersHolder)it;
      switch (moduleId) {
         case 0:
            return ((CasinoDatabase)ServiceLocator.get(scope, params, CasinoDatabase.class, null, null))
               .getSearchSuggestionDao();
         // Every id other than 0 lands here, so a new case must be added above this branch.
         default:
            scope.getClass();
            params.getClass();
            return new SettingsHolder((AuthDataSource)scope.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
      }
   }
}
