@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/**
 * Dependency injection modules; every definition is a factory, so each lookup gets a new instance.
 */
object ModuleRegistry {

    val primaryModule: Module = Module().apply {
        // The primary service is registered through a wrapper, while the support service uses the
        // shared helper; both end up in the same root scope.
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            kind = Kind.Factory,
            scopeQualifier = KoinRootScope.rootQualifier,
            secondaryTypes = emptyList(),
            primaryType = PrimaryService::class,
            qualifier = null,
            definition = PrimaryServiceDefinition(2),
        ))

        DefinitionFactory.createFactory(BeanDefinition(
            definition = SupportServiceDefinition(4, 0.toByte()),
            kind = Kind.Factory,
            scopeQualifier = KoinRootScope.rootQualifier,
            secondaryTypes = emptyList(),
            primaryType = SupportService::class,
            qualifier = null
        ), this)
    }

    val secondaryModule: Module = Module().apply {
        // The session view model lives in its own module, so it can be loaded apart from the
        // primary services.
        DefinitionFactory.createFactory(BeanDefinition(
            kind = Kind.Factory,
            primaryType = SportsbookSessionViewModel::class,
            qualifier = null,
            secondaryTypes = emptyList(),
            scopeQualifier = KoinRootScope.rootQualifier,
            definition = SessionViewModelDefinition(2)
        ), this)
    }
}
