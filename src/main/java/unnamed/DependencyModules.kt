package unnamed

/**
 * Each module registers a factory, so every resolution builds a new instance.
 */
object DependencyModules {

    val dependencyPair2Module = ModuleDsl(0).also {
        ModuleRegistration.register(
            BeanDefinition(
                ScopeRegistry.StringValue,
                DependencyPair2::class,
                null,
                HomeFactory(1),
                DefinitionKind.Factory,
                emptyList()
            ), it
        )
    }

    val homeViewModel2Module = ModuleDsl(0).also {
        ModuleRegistration.register(
            BeanDefinition(
                ScopeRegistry.StringValue,
                HomeViewModel2::class,
                null,
                DependencyFactory(1),
                DefinitionKind.Factory,
                emptyList()
            ), it
        )
    }
}
