/*
 * Koin Function1 whose branch is chosen by the variant given at construction. Variant 0 fills a
 * Module. It builds eleven schema migrations covering versions 15 through 26 and passes them to
 * the CasinoDatabase factory, registered as a singleton. It then registers seven DAO types as
 * factories, all under the root scope qualifier with no secondary types. Variant 1 only
 * null-checks a View. Any other variant deletes every row of games_details on the given SQLite
 * connection. Throwables leave invoke unwrapped through rethrow.
 */
package unnamed;

import java.util.List;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import android.view.View;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class DependencyModuleConfigurer implements Function1 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 takes the SQLite branch.
     */
    public final int variant;

    public DependencyModuleConfigurer(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    {
                        Module module = (Module) obj;
                        // getClass() acts only as a null check, so a null module throws
                        // NullPointerException before anything is built.
                        module.getClass();
                        // The migrations form an unbroken chain in which each one starts at the
                        // version where the previous one ends, from 15→16 through 25→26.
                        DiModules.AddLaunchTypeMigration addLaunchTypeMigration = new DiModules.AddLaunchTypeMigration(15, 16);
                        DiModules.AddAgeCategoryMigration addAgeCategoryMigration = new DiModules.AddAgeCategoryMigration(16, 17);
                        DiModules.AddCategoryDisplaySectionsMigration addCategoryDisplaySectionsMigration = new DiModules.AddCategoryDisplaySectionsMigration(17, 18);
                        DiModules.AddCategoryEnabledMigration addCategoryEnabledMigration = new DiModules.AddCategoryEnabledMigration(18, 19);
                        DiModules.CreateGamesDetailsMigration createGamesDetailsMigration = new DiModules.CreateGamesDetailsMigration(19, 20);
                        DiModules.CreateCrossRefMigration createCrossRefMigration = new DiModules.CreateCrossRefMigration(20, 21);
                        DiModules.AddBannerValidityMigration addBannerValidityMigration = new DiModules.AddBannerValidityMigration(21, 22);
                        DiModules.AddCrossRefDisplaySectionsMigration addCrossRefDisplaySectionsMigration = new DiModules.AddCrossRefDisplaySectionsMigration(22, 23);
                        DiModules.AddProviderNameMigration addProviderNameMigration = new DiModules.AddProviderNameMigration(23, 24);
                        DiModules.AddGamesCountMigration addGamesCountMigration = new DiModules.AddGamesCountMigration(24, 25);
                        DiModules.AddGameImageUrlMigration addGameImageUrlMigration = new DiModules.AddGameImageUrlMigration(25, 26);
                        // All eleven migrations reach the database factory in ascending version
                        // order.
                        CasinoDatabaseFactory casinoDatabaseDefinition = new CasinoDatabaseFactory(addLaunchTypeMigration, addAgeCategoryMigration, addCategoryDisplaySectionsMigration, addCategoryEnabledMigration, createGamesDetailsMigration, createCrossRefMigration, addBannerValidityMigration, addCrossRefDisplaySectionsMigration, addProviderNameMigration, addGamesCountMigration, addGameImageUrlMigration);
                        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                        Kind singletonKind = Kind.Singleton;
                        // An empty secondary-type list binds each definition only to its primary
                        // class.
                        List secondaryTypes = EmptyList.INSTANCE;
                        // Singleton kind with SingleInstanceFactory makes Koin create the database
                        // once and reuse it. The DAO beans below use Factory kind, so their
                        // definition runs again on each lookup.
                        BeanDefinition casinoDatabaseBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CasinoDatabase.class), null, casinoDatabaseDefinition, singletonKind, secondaryTypes);
                        // indexPrimaryType stores the factory under the bean's primary type, so
                        // lookups for CasinoDatabase resolve to it.
                        module.indexPrimaryType(new SingleInstanceFactory<>(casinoDatabaseBean));
                        ItemStoreDefinition itemStoreDefinition = new ItemStoreDefinition(0);
                        Kind factoryKind = Kind.Factory;
                        // Each DAO bean gets its own definition object constructed with argument
                        // 0; that class decides what the bean returns.
                        BeanDefinition categoryDaoBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CategoryDao.class), null, itemStoreDefinition, factoryKind, secondaryTypes);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(categoryDaoBean));
                        GameRemoteServiceDefinition gameRemoteServiceDefinition = new GameRemoteServiceDefinition(0);
                        BeanDefinition bannerDaoBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BannerDao.class), null, gameRemoteServiceDefinition, factoryKind, secondaryTypes);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(bannerDaoBean));
                        CoroutineScopeHolderDefinition coroutineScopeHolderDefinition = new CoroutineScopeHolderDefinition(0);
                        BeanDefinition searchSuggestionDaoBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SearchSuggestionDao.class), null, coroutineScopeHolderDefinition, factoryKind, secondaryTypes);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(searchSuggestionDaoBean));
                        DelayTaskDefinition delayTaskDefinition = new DelayTaskDefinition(0);
                        BeanDefinition providerDaoBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ProviderDao.class), null, delayTaskDefinition, factoryKind, secondaryTypes);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(providerDaoBean));
                        SuspendFetcherDefinition suspendFetcherDefinition = new SuspendFetcherDefinition(0);
                        BeanDefinition lastPlayedDaoBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(LastPlayedDao.class), null, suspendFetcherDefinition, factoryKind, secondaryTypes);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(lastPlayedDaoBean));
                        SyncRepositoryDefinition syncRepositoryDefinition = new SyncRepositoryDefinition(0);
                        BeanDefinition favoriteDaoBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, syncRepositoryDefinition, factoryKind, secondaryTypes);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(favoriteDaoBean));
                        AccountDataSourceDefinition accountDataSourceDefinition = new AccountDataSourceDefinition(0);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(GameDetailsDao.class), null, accountDataSourceDefinition, factoryKind, secondaryTypes)));
                        return Unit.INSTANCE;
                    }
                // Case 1 only null-checks the View through getClass() and returns Unit.
                case 1:
                    {
                        ((View) obj).getClass();
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        // Clears the cached game details table.
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        // A null connection throws here, before prepare is attempted.
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM games_details");
                        try {
                            // A single step runs the DELETE; no rows are read back.
                            statement.step();
                        } finally {
                            // close sits in finally, so the prepared statement is released even
                            // when step throws; that exception then reaches the outer catch.
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable throwable) {
            // Every throwable goes out as-is through rethrow, so checked SQLite errors leave
            // invoke without being wrapped or declared.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
