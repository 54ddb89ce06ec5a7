/*
 * Fills a Koin module with service definitions. For each service it wraps a factory function in a
 * BeanDefinition under the root scope qualifier. It then either indexes the definition under its
 * own class only, or creates a singleton and binds it to one or two further types so lookups by
 * those types return the same instance. Every definition uses Kind.Singleton except
 * SettingsProvider, which is registered as a factory. The factory functions run only when an
 * instance is first requested, not while this method registers them.
 */
package unnamed;

import java.util.List;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Registers the module's singleton and factory definitions, binding each to its secondary types.
public final class DependencyModuleInit implements Function1<Object, Unit> {

    @Override
    public final Unit invoke(Object obj) {
        Module module = (Module) obj;
        // Null check on the module argument, so a null module fails before any definition is
        // added.
        module.getClass();

        StorageFactory storageFactory = new StorageFactory(0);
        // Every definition below shares this root scope qualifier, so all instances belong to the
        // root scope rather than to a narrower one.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // The same empty list is every definition's secondary type list; extra lookup types are
        // added afterwards through binds() instead.
        List extra = EmptyList.INSTANCE;
        // The null argument is the definition's own qualifier, so SettingsStore is found by its
        // class alone, as is every other definition in this method.
        BeanDefinition settingsStoreDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SettingsStore.class), null, storageFactory, kind, extra);
        // A SingleInstanceFactory builds the object on first lookup and returns that one instance
        // afterwards; indexPrimaryType makes it reachable only as SettingsStore.
        module.indexPrimaryType(new SingleInstanceFactory(settingsStoreDef));

        SessionServiceFactory sessionServiceFactory = new SessionServiceFactory(0);
        BeanDefinition deepLinkProviderImplDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(DeepLinkProviderImpl.class), null, sessionServiceFactory, kind, extra);
        // The singleton stays reachable as DeepLinkProviderImpl, and binds adds PaymentEvents as a
        // second type under which the same instance is returned.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(deepLinkProviderImplDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(PaymentEvents.class)});

        StringCallbackFactory stringCallbackFactory = new StringCallbackFactory();
        BeanDefinition stringCallbackImplDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(StringCallbackImpl.class), null, stringCallbackFactory, kind, extra);
        // StringCallbackImpl and LongCallbackImpl each get their interface as a second lookup
        // type, so both the concrete class and the interface resolve to one instance.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(stringCallbackImplDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(StringCallback.class)});

        LongCallbackFactory longCallbackFactory = new LongCallbackFactory();
        BeanDefinition longCallbackImplDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(LongCallbackImpl.class), null, longCallbackFactory, kind, extra);
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(longCallbackImplDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(LongCallback.class)});

        CoroutineSettingsFactory coroutineSettingsFactory = new CoroutineSettingsFactory();
        BeanDefinition coroutineSettingsImplDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CoroutineSettingsImpl.class), null, coroutineSettingsFactory, kind, extra);
        // CoroutineSettings lookups return the single CoroutineSettingsImpl built by
        // CoroutineSettingsFactory.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(coroutineSettingsImplDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(CoroutineSettings.class)});

        FlowControllerFactory flowControllerFactory = new FlowControllerFactory();
        BeanDefinition flowControllerImplDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FlowControllerImpl.class), null, flowControllerFactory, kind, extra);
        // FlowController lookups return the single FlowControllerImpl built by
        // FlowControllerFactory.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(flowControllerImplDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(FlowController.class)});

        ElapsedTimeStoreFactory elapsedTimeStoreFactory = new ElapsedTimeStoreFactory();
        BeanDefinition elapsedTimeStoreDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ElapsedTimeStoreImpl.class), null, elapsedTimeStoreFactory, kind, extra);
        // Unlike the other Impl classes, ElapsedTimeStoreImpl is bound to no interface, so callers
        // must ask for the concrete class.
        module.indexPrimaryType(new SingleInstanceFactory(elapsedTimeStoreDef));

        NetworkStateHandlerFactory networkStateHandlerFactory = new NetworkStateHandlerFactory();
        BeanDefinition networkStateHandlerDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(NetworkStateHandler.class), null, networkStateHandlerFactory, kind, extra);
        // Bound to two types: lookups of DataProvider and of StatusReporter both return this one
        // NetworkStateHandler.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(networkStateHandlerDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(DataProvider.class), Reflection.getOrCreateKotlinClass(StatusReporter.class)});

        DelegatingHolderFactory delegatingHolderFactory = new DelegatingHolderFactory();
        BeanDefinition delegatingHolderDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(DelegatingHolder.class), null, delegatingHolderFactory, kind, extra);
        // ScreenStateOwner and Stateful both resolve to the same DelegatingHolder instance.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(delegatingHolderDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(ScreenStateOwner.class), Reflection.getOrCreateKotlinClass(Stateful.class)});

        ScopeProviderFactory scopeProviderFactory = new ScopeProviderFactory();
        BeanDefinition scopeProviderImplDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ObservableFlagHolder.class), null, scopeProviderFactory, kind, extra);
        // ChangeListener and ScopeProvider share one ObservableFlagHolder, so state set through one type
        // is visible through the other.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(scopeProviderImplDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(ChangeListener.class), Reflection.getOrCreateKotlinClass(ScopeProvider.class)});

        ServiceFactory6 serviceFactory6 = new ServiceFactory6(0);
        BeanDefinition flowHolderDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FlowHolder.class), null, serviceFactory6, kind, extra);
        // FlowHolder is shared as ViewModelHolder and FlowWriter, so code holding either type gets
        // the same object.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(flowHolderDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(ViewModelHolder.class), Reflection.getOrCreateKotlinClass(FlowWriter.class)});

        // From ConfigStore through StringHolder, each definition is a singleton indexed only under
        // its own class, with no extra bound types.
        ConfigStoreFactory configStoreFactory = new ConfigStoreFactory(0);
        BeanDefinition configStoreDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ConfigStore.class), null, configStoreFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(configStoreDef));

        EventContainerFactory eventContainerFactory = new EventContainerFactory(0);
        BeanDefinition eventContainerDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(EventContainer.class), null, eventContainerFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(eventContainerDef));

        GsonServiceFactory gsonServiceFactory = new GsonServiceFactory(0);
        BeanDefinition gsonHolderDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(GsonHolder.class), null, gsonServiceFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(gsonHolderDef));

        ReminderServiceFactory reminderServiceFactory = new ReminderServiceFactory(0);
        BeanDefinition reminderServiceDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ReminderService.class), null, reminderServiceFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(reminderServiceDef));

        SettingsSyncFactory settingsSyncFactory = new SettingsSyncFactory(0);
        BeanDefinition settingsSyncDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SettingsSyncSource.class), null, settingsSyncFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(settingsSyncDef));

        RepositoryFactory repositoryFactory = new RepositoryFactory(0);
        BeanDefinition configRepositoryDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, repositoryFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(configRepositoryDef));

        ViewSourceFactory viewSourceFactory = new ViewSourceFactory(0);
        BeanDefinition viewSourceDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ViewSource.class), null, viewSourceFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(viewSourceDef));

        PushHandlerFactory pushHandlerFactory = new PushHandlerFactory(0);
        BeanDefinition pushHandlerDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(PushHandler.class), null, pushHandlerFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(pushHandlerDef));

        AuthDataSourceFactory authDataSourceFactory = new AuthDataSourceFactory(0);
        // The sign-in data source's holder, which the view model factories ask for as AuthRepository.
        BeanDefinition authRepositoryDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(AuthDataSourceHolder.class), null, authDataSourceFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(authRepositoryDef));

        StringHolderFactory stringHolderFactory = new StringHolderFactory(0);
        BeanDefinition stringHolderDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(StringHolder.class), null, stringHolderFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(stringHolderDef));

        // The same ScopedFactory2 class is constructed with 0 for SuspendableSource further down;
        // only the constructor argument differs between the two definitions.
        ScopedFactory2 settingsProviderFactory = new ScopedFactory2(1);
        // Kind.Factory, paired with FactoryInstanceFactory below, makes each lookup of
        // SettingsProvider run the factory again and return a new object instead of a cached one.
        Kind factoryKind = Kind.Factory;
        BeanDefinition settingsProviderDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SettingsProvider.class), null, settingsProviderFactory, factoryKind, extra);
        module.indexPrimaryType(new FactoryInstanceFactory(settingsProviderDef));

        ThemeProviderFactory themeProviderFactory = new ThemeProviderFactory(0);
        BeanDefinition themeProviderDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, themeProviderFactory, kind, extra);
        // ThemeReader and ThemeWriter both resolve to this one ThemeProvider, so reading and
        // writing go through the same instance.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(themeProviderDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(ThemeReader.class), Reflection.getOrCreateKotlinClass(ThemeWriter.class)});

        CurrencyFormatterFactory currencyFormatterFactory = new CurrencyFormatterFactory(0);
        BeanDefinition currencyFormatterDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CurrencyFormatter.class), null, currencyFormatterFactory, kind, extra);
        // CurrencyReader and CurrencyWriter likewise both resolve to a single CurrencyFormatter.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(currencyFormatterDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(CurrencyReader.class), Reflection.getOrCreateKotlinClass(CurrencyWriter.class)});

        EventListenerFactory eventListenerFactory = new EventListenerFactory(0);
        BeanDefinition eventEmitterImplDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(EventEmitterImpl.class), null, eventListenerFactory, kind, extra);
        // EventSender and EventReceiver resolve to one EventEmitterImpl, so the sending side and
        // the receiving side share the same emitter.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(eventEmitterImplDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(EventSender.class), Reflection.getOrCreateKotlinClass(EventReceiver.class)});

        // ViewModelFactory3 with type 0 builds a new PopoverManager with no dependencies, which
        // matches the class it is registered under here.
        ViewModelFactory3 popoverManagerFactory = new ViewModelFactory3(0);
        BeanDefinition popoverManagerDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(PopoverManager.class), null, popoverManagerFactory, kind, extra);
        // The PopoverManager is reachable as itself, as PopoverStateHolder and as PopoverProvider,
        // and all three lookups return the same instance.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(popoverManagerDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(PopoverStateHolder.class), Reflection.getOrCreateKotlinClass(PopoverProvider.class)});

        ScopedFactory2 suspendableSourceFactory = new ScopedFactory2(0);
        BeanDefinition suspendableSourceDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SuspendableSource.class), null, suspendableSourceFactory, kind, extra);
        module.indexPrimaryType(new SingleInstanceFactory(suspendableSourceDef));

        KeyValueStoreFactory keyValueStoreFactory = new KeyValueStoreFactory();
        BeanDefinition keyValueStoreDef = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(KeyValueStoreImpl.class), null, keyValueStoreFactory, kind, extra);
        // KeyValueStore lookups return the single KeyValueStoreImpl built by KeyValueStoreFactory.
        DefinitionBindingKt.binds(new KoinDefinition(module, DefinitionFactory.createSingle(keyValueStoreDef, module)), new KClass[]{Reflection.getOrCreateKotlinClass(KeyValueStore.class)});

        // Returns Unit because the module DSL calls this as a Function1 and ignores the result.
        return Unit.INSTANCE;
    }
}
