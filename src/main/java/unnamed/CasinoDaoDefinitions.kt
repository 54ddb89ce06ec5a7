/*
 * Koin definition functions that hand out the casino database's DAOs: each invoke resolves
 * CasinoDatabase from the scope and returns what one of its DAO getters gives. A class's return
 * type, not its name, tells which DAO it supplies, and the kind value is stored but no invoke
 * reads it.
 */
package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The casino database's stores as DependencyModuleConfigurer registers them, each from the one
// database.

class ItemStoreDefinition(val kind: Int) : (Scope, ParametersHolder) -> CategoryDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<CasinoDatabase>().getCategoryDao()
}

/**
 * Supplies the banner DAO; the parameters holder is ignored here, as in every class of this file.
 */
class GameRemoteServiceDefinition(val kind: Int) : (Scope, ParametersHolder) -> BannerDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<CasinoDatabase>().getBannerDao()
}

class CoroutineScopeHolderDefinition(val kind: Int) : (Scope, ParametersHolder) -> SearchSuggestionDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<CasinoDatabase>().getSearchSuggestionDao()
}

class DelayTaskDefinition(val kind: Int) : (Scope, ParametersHolder) -> ProviderDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<CasinoDatabase>().getProviderDao()
}

/**
 * Supplies the last-played DAO.
 */
class SuspendFetcherDefinition(val kind: Int) : (Scope, ParametersHolder) -> LastPlayedDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<CasinoDatabase>().getLastPlayedDao()
}

class SyncRepositoryDefinition(val kind: Int) : (Scope, ParametersHolder) -> FavoriteDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<CasinoDatabase>().getFavoriteDao()
}

/**
 * Supplies the game details DAO.
 */
class AccountDataSourceDefinition(val kind: Int) : (Scope, ParametersHolder) -> GameDetailsDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<CasinoDatabase>().getGameDetailsDao()
}
