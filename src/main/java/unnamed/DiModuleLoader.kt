@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.domain.models.auth.RegisterDataBundle

/**
 * kind 0 fills a DI module and returns Unit; any other kind turns a SQLite statement into a set of
 * Ints.
 */
class DiModuleLoader(
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val moduleDsl = value as Module
            // Singletons are created once per scope; the Factory entries further down build a new
            // instance on each lookup.
            val watchlistSocketRouter = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RegisterDataBundle::class,
                null,
                RegisterDataBundleDefinition(0, 0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(watchlistSocketRouter))
            val keyInputRouter = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ErrorMapper::class,
                null,
                ErrorMapperDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(keyInputRouter))
            val watchMessageRouter = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                GlobalErrorMapper::class,
                null,
                GlobalErrorMapperDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(watchMessageRouter))
            val socketMessageRouter = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Router::class,
                null,
                RouterDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(socketMessageRouter))
            val baseMediaConfig = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                WebViewScreenData::class,
                null,
                WebViewScreenDataDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(baseMediaConfig))
            val socketHeartbeatMonitor = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ChannelProvider::class,
                null,
                ChannelProviderDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            // The second argument to FactoryDefinitionWrapper is 0 for every factory registered
            // this way.
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(socketHeartbeatMonitor))
            val bearerTokenLoader = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                BearerTokenLoader::class,
                null,
                BearerTokenLoaderDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(bearerTokenLoader))
            val httpMediaResolver = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                EventMapper::class,
                null,
                EventMapperDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(httpMediaResolver))
            val socketManager = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                UserSession::class,
                null,
                UserSessionDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(socketManager))
            val userSessionDataSource = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                UserSessionDataSource::class,
                null,
                UserSessionDataSourceDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(userSessionDataSource))
            val apiHttpClient = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ApiClientHolder::class,
                null,
                ApiClientHolderDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(apiHttpClient))
            val authRouter = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AddressFormViewModel::class,
                null,
                AddressFormViewModelDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(authRouter))
            val networkClient = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                StringResourceLookup::class,
                null,
                StringResourceLookupDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            // StringResourceLookup is registered through SingleRegistration, which returns the
            // factory stored again below.
            val singleInstanceFactory2 = SingleRegistration.register(networkClient, moduleDsl)
            // Adds the class to secondaryTypes so lookups by this type resolve to the same
            // definition.
            networkClient.secondaryTypes =
                networkClient.secondaryTypes.plus(StringResourceLookup::class)

            // The key is "<cached class name>::<root qualifier>"; a second entry with the same key
            // replaces this one.
            moduleDsl.mappings.put(
                ClassNameCache.getCachedName(StringResourceLookup::class) + "::" + ScopeRegistry.rootScopeQualifier,
                singleInstanceFactory2
            )

            val persistentAnalyticsTimer = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PersistentAnalyticsTimer::class,
                null,
                PersistentAnalyticsTimerDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(persistentAnalyticsTimer))
            // Both JobSubmitter factories share the same class and differ only in the qualifier
            // from JobDescriptionStrategyType; without it the second would clash with the first.
            val secondaryPikTimer = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                JobSubmitter::class,
                enumToKey(JobDescriptionStrategyType.EDIT),
                EditJobSubmitterDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            // FactoryRegistration.register is used here instead of wrapping and calling
            // moduleDsl.register.
            FactoryRegistration.register(secondaryPikTimer, moduleDsl)
            val analyticsTimer = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                JobSubmitter::class,
                enumToKey(JobDescriptionStrategyType.REGISTRATION),
                RegistrationJobSubmitterDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(analyticsTimer))
            val caretakerTimerJob = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PhoneCodeDialog::class,
                null,
                PhoneCodeDialogDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            FactoryRegistration.register(caretakerTimerJob, moduleDsl)
            Unit
        }

        else -> {
            // Reads column 0 of every row until step() returns false; an empty result gives an
            // empty set.
            val statement = value as SqliteStatement
            buildSet {
                while (statement.step()) {
                    // toInt keeps only the low 32 bits of the Long, and duplicate values collapse
                    // into one set element.
                    add(statement.getLong(0).toInt())
                }
            }
        }
    }
}
