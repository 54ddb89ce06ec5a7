package unnamed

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
            val moduleDsl = value as ModuleDsl
            // Singletons are created once per scope; the Factory entries further down build a new
            // instance on each lookup.
            val watchlistSocketRouter = DefinitionEntry(
                watchFor.rootQualifier,
                RegisterDataBundle::class,
                null,
                RegisterDataBundleDefinition(0, 0),
                DefinitionKind.Singleton,
                emptyList(),
            )
            moduleDsl.register(SingleDefinitionWrapper(watchlistSocketRouter))
            val keyInputRouter = DefinitionEntry(
                watchFor.rootQualifier,
                ErrorMapper::class,
                null,
                ErrorMapperDefinition(0),
                DefinitionKind.Singleton,
                emptyList(),
            )
            moduleDsl.register(SingleDefinitionWrapper(keyInputRouter))
            val watchMessageRouter = DefinitionEntry(
                watchFor.rootQualifier,
                GlobalErrorMapper::class,
                null,
                GlobalErrorMapperDefinition(0),
                DefinitionKind.Singleton,
                emptyList(),
            )
            moduleDsl.register(SingleDefinitionWrapper(watchMessageRouter))
            val socketMessageRouter = DefinitionEntry(
                watchFor.rootQualifier,
                Router::class,
                null,
                RouterDefinition(0),
                DefinitionKind.Singleton,
                emptyList(),
            )
            moduleDsl.register(SingleDefinitionWrapper(socketMessageRouter))
            val baseMediaConfig = DefinitionEntry(
                watchFor.rootQualifier,
                WebViewScreenData::class,
                null,
                WebViewScreenDataDefinition(0),
                DefinitionKind.Singleton,
                emptyList(),
            )
            moduleDsl.register(SingleDefinitionWrapper(baseMediaConfig))
            val socketHeartbeatMonitor = DefinitionEntry(
                watchFor.rootQualifier,
                ChannelProvider::class,
                null,
                ChannelProviderDefinition(0),
                DefinitionKind.Factory,
                emptyList(),
            )
            // The second argument to FactoryDefinitionWrapper is 0 for every factory registered
            // this way.
            moduleDsl.register(FactoryDefinitionWrapper(socketHeartbeatMonitor, 0))
            val bearerTokenLoader = DefinitionEntry(
                watchFor.rootQualifier,
                BearerTokenLoader::class,
                null,
                BearerTokenLoaderDefinition(0),
                DefinitionKind.Factory,
                emptyList(),
            )
            moduleDsl.register(FactoryDefinitionWrapper(bearerTokenLoader, 0))
            val httpMediaResolver = DefinitionEntry(
                watchFor.rootQualifier,
                EventMapper::class,
                null,
                EventMapperDefinition(0),
                DefinitionKind.Factory,
                emptyList(),
            )
            moduleDsl.register(FactoryDefinitionWrapper(httpMediaResolver, 0))
            val socketManager = DefinitionEntry(
                watchFor.rootQualifier,
                UserSession::class,
                null,
                UserSessionDefinition(0),
                DefinitionKind.Factory,
                emptyList(),
            )
            moduleDsl.register(FactoryDefinitionWrapper(socketManager, 0))
            val userSessionDataSource = DefinitionEntry(
                watchFor.rootQualifier,
                UserSessionDataSource::class,
                null,
                UserSessionDataSourceDefinition(0),
                DefinitionKind.Factory,
                emptyList(),
            )
            moduleDsl.register(FactoryDefinitionWrapper(userSessionDataSource, 0))
            val apiHttpClient = DefinitionEntry(
                watchFor.rootQualifier,
                ApiClientHolder::class,
                null,
                ApiClientHolderDefinition(0),
                DefinitionKind.Factory,
                emptyList(),
            )
            moduleDsl.register(FactoryDefinitionWrapper(apiHttpClient, 0))
            val authRouter = DefinitionEntry(
                watchFor.rootQualifier,
                AddressFormViewModel::class,
                null,
                AddressFormViewModelDefinition(0),
                DefinitionKind.Factory,
                emptyList(),
            )
            moduleDsl.register(FactoryDefinitionWrapper(authRouter, 0))
            val networkClient = DefinitionEntry(
                watchFor.rootQualifier,
                StringResourceLookup::class,
                null,
                StringResourceLookupDefinition(0),
                DefinitionKind.Singleton,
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
                ClassNameCache.getCachedName(StringResourceLookup::class) + "::" + watchFor.rootQualifier,
                singleInstanceFactory2
            )

            val persistentAnalyticsTimer = DefinitionEntry(
                watchFor.rootQualifier,
                PersistentAnalyticsTimer::class,
                null,
                PersistentAnalyticsTimerDefinition(0),
                DefinitionKind.Singleton,
                emptyList(),
            )
            moduleDsl.register(SingleDefinitionWrapper(persistentAnalyticsTimer))
            // Both JobSubmitter factories share the same class and differ only in the qualifier
            // from JobDescriptionStrategyType; without it the second would clash with the first.
            val secondaryPikTimer = DefinitionEntry(
                watchFor.rootQualifier,
                JobSubmitter::class,
                enumToKey(JobDescriptionStrategyType.EDIT),
                EditJobSubmitterDefinition(0),
                DefinitionKind.Factory,
                emptyList(),
            )
            // FactoryRegistration.register is used here instead of wrapping and calling
            // moduleDsl.register.
            FactoryRegistration.register(secondaryPikTimer, moduleDsl)
            val analyticsTimer = DefinitionEntry(
                watchFor.rootQualifier,
                JobSubmitter::class,
                enumToKey(JobDescriptionStrategyType.REGISTRATION),
                RegistrationJobSubmitterDefinition(0),
                DefinitionKind.Factory,
                emptyList(),
            )
            moduleDsl.register(FactoryDefinitionWrapper(analyticsTimer, 0))
            val caretakerTimerJob = DefinitionEntry(
                watchFor.rootQualifier,
                PhoneCodeDialog::class,
                null,
                PhoneCodeDialogDefinition(0),
                DefinitionKind.Factory,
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
