package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** The casino's data: its games and categories over the casino API and database. */
object CasinoModules {
    val coreModule: Module = module {
        single<AnchorBounds> { GameRepository(get(), get()) }
        single<CategoryStore> { CasinoCategoryRepository(get(), get(), get()) }
        single<CategoryDataSource> { ServiceFactoryFunction(0).invoke(this, it) as CategoryDataSource }
    }

    /** The holders of the games filters' choices. */
    val commonModule: Module = module {
        single { DataSourceHolder2(get()) }
        single { StateHolder(get()) }
    }
}
