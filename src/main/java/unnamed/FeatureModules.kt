package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** The casino's navigation: the games filters in force, set and read. */
object FeatureModules {
    val featureModule: Module = module {
        single { NavigationSource() }
        single { Navigator2(get()) }
        single { DocumentRepository(get()) }
    }
}
