/*
 * Serves as one of two callbacks, chosen by kind. Kind 0 fills a Koin module with bean definitions
 * and returns Unit; any other kind reads the first column of a SQLite statement into a set of
 * Ints. Each bean definition uses the root scope qualifier and has no secondary types at first. A
 * Singleton definition gives one shared instance per container, and a Factory definition gives a
 * new instance on each request. Most definitions are registered through indexPrimaryType, but
 * StringResourceLookup is stored by an explicit mapping and two definitions go through
 * DefinitionFactory.createFactory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import androidx.sqlite.SQLiteStatement
import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.domain.models.auth.RegisterDataBundle

/**
 * Selects the branch of invoke: 0 fills a module, and every other value reads rows.
 */
class DiModuleLoader(
    val kind: Int
) : Function1<Any?, Any> {
    /**
     * Value must have the type its branch casts to, a Module for kind 0 and a SQLiteStatement
     * otherwise, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val moduleDsl = value as Module
            // Arguments follow BeanDefinition's order: scope qualifier (the root), bound class,
            // name qualifier (none), creating function, lifetime kind, and extra bound types
            // (none).
            val registerDataBundleDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                RegisterDataBundle::class,
                null,
                RegisterDataBundleDefinition(0, 0),
                Kind.Singleton,
                emptyList(),
            )
            // Indexes the instance factory under a key built from the primary class, the name
            // qualifier and the scope qualifier, so the container can resolve RegisterDataBundle
            // by type alone.
            moduleDsl.indexPrimaryType(SingleInstanceFactory(registerDataBundleDef))
            val errorMapperDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                ErrorMapper::class,
                null,
                ErrorMapperDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(errorMapperDef))
            val globalErrorMapperDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                GlobalErrorMapper::class,
                null,
                GlobalErrorMapperDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(globalErrorMapperDef))
            val routerDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                Router::class,
                null,
                RouterDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(routerDef))
            val webViewScreenDataDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                WebViewScreenData::class,
                null,
                WebViewScreenDataDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(webViewScreenDataDef))
            // The web pages' text provider (the in-app web view's view model takes it): the live chat address.
            val textProviderDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                TextProvider::class,
                null,
                { LiveChatUrlProvider(get()) },
                Kind.Factory,
                emptyList(),
            )
            // Because this is a factory, every request for TextProvider runs the inline lambda
            // again, and get() resolves LiveChatUrlProvider's argument from the same container
            // each time.
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(textProviderDef))
            // From ChannelProvider through AddressFormViewModel every definition is a Factory, so
            // each injection of these types builds a new instance.
            val channelProviderDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                ChannelProvider::class,
                null,
                ChannelProviderDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(channelProviderDef))
            val bearerTokenLoaderDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                BearerTokenLoader::class,
                null,
                BearerTokenLoaderDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(bearerTokenLoaderDef))
            val eventMapperDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                EventMapper::class,
                null,
                EventMapperDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(eventMapperDef))
            val userSessionDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                UserSession::class,
                null,
                UserSessionDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(userSessionDef))
            val userSessionDataSourceDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                UserSessionDataSource::class,
                null,
                UserSessionDataSourceDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(userSessionDataSourceDef))
            val apiClientHolderDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                ApiClientHolder::class,
                null,
                ApiClientHolderDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(apiClientHolderDef))
            val addressFormViewModelDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                AddressFormViewModel::class,
                null,
                AddressFormViewModelDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(addressFormViewModelDef))
            // StringResourceLookup is a singleton registered by hand rather than through
            // indexPrimaryType.
            val stringResourceLookupDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                StringResourceLookup::class,
                null,
                StringResourceLookupDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            // The factory returned here is the one stored in the module's mappings below.
            val stringResourceLookupFactory = DefinitionFactory.createSingle(stringResourceLookupDef, moduleDsl)
            // Appends StringResourceLookup to the definition's secondary types; plus returns a new
            // list, so the property is reassigned with it.
            stringResourceLookupDef.secondaryTypes =
                stringResourceLookupDef.secondaryTypes.plus(StringResourceLookup::class)

            // The key joins the class's full name and the root qualifier's string form with "::";
            // put replaces any factory already stored under that exact key.
            moduleDsl.mappings.put(
                StringResourceLookup::class.getFullName() + "::" + KoinRootScope.rootQualifier,
                stringResourceLookupFactory
            )

            val persistentAnalyticsTimerDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                PersistentAnalyticsTimer::class,
                null,
                PersistentAnalyticsTimerDefinition(0),
                Kind.Singleton,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(SingleInstanceFactory(persistentAnalyticsTimerDef))
            // The two JobSubmitter definitions share a class and differ only by the name qualifier
            // built from JobDescriptionStrategyType, so a consumer must ask with EDIT or
            // REGISTRATION to pick one.
            val editJobSubmitterDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                JobSubmitter::class,
                named(JobDescriptionStrategyType.EDIT),
                EditJobSubmitterDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            // The EDIT variant goes through DefinitionFactory.createFactory, while the
            // REGISTRATION variant below is indexed directly through indexPrimaryType.
            DefinitionFactory.createFactory(editJobSubmitterDef, moduleDsl)
            val registrationJobSubmitterDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                JobSubmitter::class,
                named(JobDescriptionStrategyType.REGISTRATION),
                RegistrationJobSubmitterDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            moduleDsl.indexPrimaryType(FactoryInstanceFactory(registrationJobSubmitterDef))
            val phoneCodeDialogDef = BeanDefinition(
                KoinRootScope.rootQualifier,
                PhoneCodeDialog::class,
                null,
                PhoneCodeDialogDefinition(0),
                Kind.Factory,
                emptyList(),
            )
            DefinitionFactory.createFactory(phoneCodeDialogDef, moduleDsl)
            // Kind 0 produces nothing itself; its effect is the set of registrations left in the
            // module.
            Unit
        }

        else -> {
            // Steps until step() returns false and takes column 0 of each row as a Long narrowed
            // to Int. No rows give an empty set, and duplicates collapse. Values outside the Int
            // range wrap to their low 32 bits, so 4294967297 becomes 1.
            val statement = value as SQLiteStatement
            buildSet {
                while (statement.step()) {
                    add(statement.getLong(0).toInt())
                }
            }
        }
    }
}
