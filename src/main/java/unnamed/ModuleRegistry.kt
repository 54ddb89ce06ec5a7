package unnamed

/**
 * Dependency injection modules; every definition is a factory, so each lookup gets a new instance.
 */
object ModuleRegistry {

    val primaryModule: ModuleDsl = ModuleDsl(0).apply {
        // The primary service is registered through a wrapper, while the support service uses the
        // shared helper; both end up in the same root scope.
        register(FactoryDefinitionWrapper(BeanDefinition(
            kind = DefinitionKind.Factory,
            scopeQualifier = KoinRootScope.rootQualifier,
            secondaryTypes = emptyList(),
            type = PrimaryService::class,
            qualifier = null,
            definition = PrimaryServiceDefinition(2),
        ), 0))

        ModuleDefinitions.addFactory(BeanDefinition(
            definition = SupportServiceDefinition(4, 0.toByte()),
            kind = DefinitionKind.Factory,
            scopeQualifier = KoinRootScope.rootQualifier,
            secondaryTypes = emptyList(),
            type = SupportService::class,
            qualifier = null
        ), this)
    }

    val secondaryModule: ModuleDsl = ModuleDsl(0).apply {
        // The session view model lives in its own module, so it can be loaded apart from the
        // primary services.
        ModuleDefinitions.addFactory(BeanDefinition(
            kind = DefinitionKind.Factory,
            type = SportsbookSessionViewModel::class,
            qualifier = null,
            secondaryTypes = emptyList(),
            scopeQualifier = KoinRootScope.rootQualifier,
            definition = SessionViewModelDefinition(2)
        ), this)
    }
}
