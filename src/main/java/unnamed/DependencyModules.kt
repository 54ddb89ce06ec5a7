/*
 * Builds two Koin modules. Each registers one factory definition in the root scope with no
 * qualifier and no secondary types: DependencyPair2 made by HomeFactory(1), and HomeViewModel2
 * made by DependencyFactory(1). Because the kind is Factory, every lookup creates a new instance.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

object DependencyModules {

    val dependencyPair2Module = Module().also {
        DefinitionFactory.createFactory(
            BeanDefinition(
                KoinRootScope.rootQualifier,
                DependencyPair2::class,
                null,
                HomeFactory(1),
                Kind.Factory,
                emptyList()
            ), it
        )
    }

    val homeViewModel2Module = Module().also {
        DefinitionFactory.createFactory(
            BeanDefinition(
                KoinRootScope.rootQualifier,
                HomeViewModel2::class,
                null,
                DependencyFactory(1),
                Kind.Factory,
                emptyList()
            ), it
        )
    }
}
