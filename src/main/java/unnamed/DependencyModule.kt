package unnamed

class DependencyModule : (ModuleDsl) -> Unit {

    override fun invoke(module: ModuleDsl) {
        // Every definition below uses the root scope qualifier.
        val scopeQualifier = ScopeQualifiers.root

        // All the entries before the Factory block are singletons: one instance per container.
        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = BaseScreenViewModel::class,
            qualifier = null,
            copy = BaseScreenViewModelDefinition(),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = TokenService::class,
            qualifier = null,
            copy = TokenServiceDefinition(),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        // The numeric argument passed to each definition is given as written; its meaning lives in
        // the definition class.
        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = PreferenceEntry::class,
            qualifier = null,
            copy = PreferenceEntryDefinition(0),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = BaseStateViewModel::class,
            qualifier = null,
            copy = BaseStateViewModelDefinition(0),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = ProviderListState::class,
            qualifier = null,
            copy = ProviderListStateDefinition(1, 0),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = FilterListLoader::class,
            qualifier = null,
            copy = FilterListLoaderDefinition(0),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = SettingsStore::class,
            qualifier = null,
            copy = SettingsStoreDefinition(0),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = SettingsRepository::class,
            qualifier = null,
            copy = SettingsRepositoryDefinition(0),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = BaseDataStore::class,
            qualifier = null,
            copy = BaseDataStoreDefinition(0),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = AnalyticsTracker3::class,
            qualifier = null,
            copy = AnalyticsTracker3Definition(0),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        module.add(SingleDefinitionWrapper(BeanDefinition(
            col = scopeQualifier,
            type = AbstractSnapshotStore::class,
            qualifier = null,
            copy = AbstractSnapshotStoreDefinition(),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )))

        // This bean is built separately so that a second type can be bound to the same factory.
        val bean = BeanDefinition<BaseViewModel>(
            col = scopeQualifier,
            type = BaseViewModel::class,
            qualifier = null,
            copy = ViewModelDefinitions.BaseViewModelDefinition(),
            kindOfService = DefinitionKind.Singleton,
            keys = emptyList()
        )
        // The factory returned here is reused below, so lookups by the contract type reach the
        // same singleton instance.
        val factory = ModuleRegistrations.single(bean, module)
        val reference = BaseViewModelContract::class
        // Adding the contract as a secondary type lets the definition also be resolved as
        // BaseViewModelContract.
        bean.secondaryTypes = bean.secondaryTypes + reference

        // The mapping key is the contract's full class name, then "::", then the scope qualifier;
        // it must follow the same format the container uses for lookups, or resolving the contract
        // will fail.
        module.mappings["${ClassNames.fullName(reference)}::$scopeQualifier"] = factory

        // More singletons follow in the root scope, each with no qualifier and no extra keys.
        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = BaseViewModel2::class,
                qualifier = null,
                copy = BaseViewModel2Definition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = ContentStore::class,
                qualifier = null,
                copy = ContentStoreDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = SyncService::class,
                qualifier = null,
                copy = SyncServiceDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = GpaBase::class,
                qualifier = null,
                copy = GpaBaseDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = Value::class,
                qualifier = null,
                copy = ValueDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = CooldownStore::class,
                qualifier = null,
                copy = CooldownStoreDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = LongSlot::class,
                qualifier = null,
                copy = LongSlotDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = AnalyticsTracker2::class,
                qualifier = null,
                copy = AnalyticsTracker2Definition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = ModuleConfig::class,
                qualifier = null,
                copy = ModuleConfigDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = StringValueBase::class,
                qualifier = null,
                copy = StringValueBaseDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = AppStateHolder::class,
                qualifier = null,
                copy = AppStateHolderDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = IntegerStore::class,
                qualifier = null,
                copy = IntegerStoreDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = SessionCache::class,
                qualifier = null,
                copy = SessionCacheDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = LongSource::class,
                qualifier = null,
                copy = LongSourceDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = BooleanPresenter::class,
                qualifier = null,
                copy = BooleanPresenterDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = BooleanStateSource::class,
                qualifier = null,
                copy = BooleanStateSourceDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = TagRepository::class,
                qualifier = null,
                copy = TagRepositoryDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = AppPreferences::class,
                qualifier = null,
                copy = AppPreferencesDefinition(),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        // Like the singletons above, these take a numeric argument, with the same scope and no
        // qualifier.
        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = LongRepository::class,
                qualifier = null,
                copy = LongRepositoryDefinition(0),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        module.add(SingleDefinitionWrapper(
            BeanDefinition(
                col = scopeQualifier,
                type = DeviceInfoProvider::class,
                qualifier = null,
                copy = DeviceInfoProviderDefinition(0),
                kindOfService = DefinitionKind.Singleton,
                keys = emptyList()
            )
        ))

        // From here on the definitions use the Factory kind, so each request can yield a new
        // instance instead of a shared one.
        val bean6 = BeanDefinition<LongValueHolder>(
            col = scopeQualifier,
            type = LongValueHolder::class,
            qualifier = null,
            copy = LongValueHolderDefinition(0),
            kindOfService = DefinitionKind.Factory,
            keys = emptyList()
        )
        // Factory beans are wrapped in FactoryDefinitionWrapper, not SingleDefinitionWrapper, so
        // that they keep the factory behaviour.
        module.add(FactoryDefinitionWrapper(bean6, 0))

        val bean7 = BeanDefinition<AffiliateApi>(
            col = scopeQualifier,
            type = AffiliateApi::class,
            qualifier = null,
            copy = AffiliateApiDefinition(0),
            kindOfService = DefinitionKind.Factory,
            keys = emptyList()
        )
        module.add(FactoryDefinitionWrapper(bean7, 0))

        val bean8 = BeanDefinition<BooleanMapSource>(
            col = scopeQualifier,
            type = BooleanMapSource::class,
            qualifier = null,
            copy = BooleanMapSourceDefinition(0),
            kindOfService = DefinitionKind.Factory,
            keys = emptyList()
        )
        module.add(FactoryDefinitionWrapper(bean8, 0))

        val bean9 = BeanDefinition<TransientNotifier>(
            col = scopeQualifier,
            type = TransientNotifier::class,
            qualifier = null,
            copy = TransientNotifierDefinition(0, 0),
            kindOfService = DefinitionKind.Factory,
            keys = emptyList()
        )
        // The last factory bean is registered through a helper rather than module.add; its
        // definition takes two numeric arguments.
        FactoryRegistrations.factory(bean9, module)
    }
}
