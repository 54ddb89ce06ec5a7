/*
 * Registers the app's dependency graph on a Koin module when invoked with it. The first part
 * builds BeanDefinition objects by hand in the root scope and indexes each under its primary type:
 * singletons go through SingleInstanceFactory and per-request objects through
 * FactoryInstanceFactory, and one singleton is also mapped under a contract type. The rest uses
 * the Koin DSL, where each get() resolves a constructor argument by its inferred type, so
 * definitions from both parts feed each other's constructors. Koin builds singles on first request
 * and factories on every request.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.ext.getFullName

/**
 * As a (Module) -> Unit, it does its work only when called with the module to fill; constructing
 * it registers nothing.
 */
class DependencyModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Every hand-built definition uses the root scope's qualifier, so its singletons live in
        // the root scope. The same value also ends the mapping key built for BaseViewModelContract
        // further down.
        val scopeQualifier = KoinRootScope.rootQualifier

        // Each block follows one pattern: a definition with no qualifier and no secondary types is
        // wrapped in SingleInstanceFactory and indexed under its primary type only. So
        // get<BaseScreenViewModel>() finds it, while a request for one of its supertypes is not
        // answered by this entry.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = BaseScreenViewModel::class,
            qualifier = null,
            definition = BaseScreenViewModelDefinition(),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        // Callers that need a SharedPrefsTokenStore reach this same singleton through the casting
        // factory in the DSL part.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = TokenService::class,
            qualifier = null,
            definition = TokenServiceDefinition(),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        // Also reached as TranslationCacheStore, through a casting factory in the DSL part that
        // returns this singleton.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = PreferenceEntry::class,
            qualifier = null,
            definition = PreferenceEntryDefinition(0),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = BaseStateViewModel::class,
            qualifier = null,
            definition = BaseStateViewModelDefinition(0),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        // Also reached as ProvinceCache, in the same way.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = ProviderListState::class,
            qualifier = null,
            definition = ProviderListStateDefinition(1, 0),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = FilterListLoader::class,
            qualifier = null,
            definition = FilterListLoaderDefinition(0),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = SettingsStore::class,
            qualifier = null,
            definition = SettingsStoreDefinition(0),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = SettingsRepository::class,
            qualifier = null,
            definition = SettingsRepositoryDefinition(0),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = BaseDataStore::class,
            qualifier = null,
            definition = BaseDataStoreDefinition(0),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = AnalyticsTracker3::class,
            qualifier = null,
            definition = AnalyticsTracker3Definition(0),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(
            scopeQualifier = scopeQualifier,
            primaryType = AbstractSnapshotStore::class,
            qualifier = null,
            definition = AbstractSnapshotStoreDefinition(),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )))

        // BaseViewModel is the one singleton here that also answers to a second type. Its
        // definition goes to DefinitionFactory.createSingle, BaseViewModelContract is added to its
        // secondary types, and the returned factory is stored directly in module.mappings under
        // the contract's key.
        val bean = BeanDefinition<BaseViewModel>(
            scopeQualifier = scopeQualifier,
            primaryType = BaseViewModel::class,
            qualifier = null,
            definition = ViewModelDefinitions.BaseViewModelDefinition(),
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )
        val factory = DefinitionFactory.createSingle(bean, module)
        val reference = BaseViewModelContract::class
        // The list is replaced by a new one with the contract appended, here a one-element list
        // since it started empty.
        bean.secondaryTypes = bean.secondaryTypes + reference

        // The key joins the contract's full class name, an empty qualifier part and the scope
        // qualifier with colons. That is the form Koin uses for an unqualified type, so
        // get<BaseViewModelContract>() lands on this factory.
        module.mappings["${reference.getFullName()}::$scopeQualifier"] = factory

        // These singletons follow the same pattern; with no secondary types, each is found only by
        // its own class.
        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = BaseViewModel2::class,
                qualifier = null,
                definition = BaseViewModel2Definition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = ContentStore::class,
                qualifier = null,
                definition = ContentStoreDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = SyncService::class,
                qualifier = null,
                definition = SyncServiceDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = GpaBase::class,
                qualifier = null,
                definition = GpaBaseDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = Value::class,
                qualifier = null,
                definition = ValueDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = CooldownStore::class,
                qualifier = null,
                definition = CooldownStoreDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = LongSlot::class,
                qualifier = null,
                definition = LongSlotDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = AnalyticsTracker2::class,
                qualifier = null,
                definition = AnalyticsTracker2Definition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = ModuleConfig::class,
                qualifier = null,
                definition = ModuleConfigDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = StringValueBase::class,
                qualifier = null,
                definition = StringValueBaseDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = AppStateHolder::class,
                qualifier = null,
                definition = AppStateHolderDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = IntegerStore::class,
                qualifier = null,
                definition = IntegerStoreDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = SessionCache::class,
                qualifier = null,
                definition = SessionCacheDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = LongSource::class,
                qualifier = null,
                definition = LongSourceDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = BooleanPresenter::class,
                qualifier = null,
                definition = BooleanPresenterDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = BooleanStateSource::class,
                qualifier = null,
                definition = BooleanStateSourceDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = TagRepository::class,
                qualifier = null,
                definition = TagRepositoryDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = AppPreferences::class,
                qualifier = null,
                definition = AppPreferencesDefinition(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = LongRepository::class,
                qualifier = null,
                definition = LongRepositoryDefinition(0),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        // DeviceInfoProvider is also served as DeviceFingerprintProvider through a DSL factory
        // below.
        module.indexPrimaryType(SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = scopeQualifier,
                primaryType = DeviceInfoProvider::class,
                qualifier = null,
                definition = DeviceInfoProviderDefinition(0),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ))

        // The next definitions are Kind.Factory: FactoryInstanceFactory runs the definition on
        // every request, so each get<LongValueHolder>() receives a new object and the root scope
        // keeps none.
        val longValueHolderDef = BeanDefinition<LongValueHolder>(
            scopeQualifier = scopeQualifier,
            primaryType = LongValueHolder::class,
            qualifier = null,
            definition = LongValueHolderDefinition(0),
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        module.indexPrimaryType(FactoryInstanceFactory(longValueHolderDef))

        // AffiliateApi is generic, and the star projection lets one definition sit under the raw
        // class. So a request for AffiliateApi with any type argument resolves here, with no check
        // on that argument.
        val affiliateApiDef = BeanDefinition<AffiliateApi<*>>(
            scopeQualifier = scopeQualifier,
            primaryType = AffiliateApi::class,
            qualifier = null,
            definition = AffiliateApiDefinition(0),
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        module.indexPrimaryType(FactoryInstanceFactory(affiliateApiDef))

        val booleanMapSourceDef = BeanDefinition<BooleanMapSource>(
            scopeQualifier = scopeQualifier,
            primaryType = BooleanMapSource::class,
            qualifier = null,
            definition = BooleanMapSourceDefinition(0),
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        module.indexPrimaryType(FactoryInstanceFactory(booleanMapSourceDef))

        val transientNotifierDef = BeanDefinition<TransientNotifier>(
            scopeQualifier = scopeQualifier,
            primaryType = TransientNotifier::class,
            qualifier = null,
            definition = TransientNotifierDefinition(0, 0),
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        // Unlike the three factories before it, this one is not indexed here; it is passed with
        // the module to DefinitionFactory.createFactory, and its registration rests on that call.
        DefinitionFactory.createFactory(transientNotifierDef, module)

        // The stores above under the classes their users take (the splash's TranslationStore, the
        // login's token store and device fingerprint, the provinces' cache).
        module.factory { get<TokenService>() as SharedPrefsTokenStore }
        // Each casting factory re-runs its lambda on every request but returns the shared
        // singleton, so every caller sees one TranslationCacheStore object. If the PreferenceEntry
        // singleton is not a TranslationCacheStore, the request throws ClassCastException.
        module.factory { get<PreferenceEntry>() as TranslationCacheStore }
        // The same holds for ProvinceCache over the ProviderListState singleton.
        module.factory { get<ProviderListState>() as ProvinceCache }
        // No cast is needed here: the type argument declares the result as
        // DeviceFingerprintProvider, so the compiler checks that DeviceInfoProvider is one.
        module.factory<DeviceFingerprintProvider> { get<DeviceInfoProvider>() }
        // The sign-in data source over AuthApi, the session, and the start's session use cases.
        module.single<AuthDataSource> {
            // The thirteen positional get() calls take their types from LoginViewModel's
            // constructor parameters, in order. The second is the preferences instance registered
            // under the SECURED qualifier, so reordering or adding constructor parameters changes
            // what each get() resolves. Declared as AuthDataSource, this single is found only
            // under that type, not as LoginViewModel.
            LoginViewModel(get(), get(named(PreferencesType.SECURED)), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), sendFingerprint = false, requireAuthToken = true)
        }
        // The AccountRepository argument is wrapped in lazy, so it is resolved on first read
        // rather than while SessionRepository is built. The bind makes the same single answer
        // ContentState requests too.
        module.single { SessionRepository(get(), get(), lazy { get<AccountRepository>() }) } bind ContentState::class
        // The definition object is called with the current scope and the request's parameters, and
        // its result is reachable as AccountRepository through the bind.
        module.single { AccountRepositoryImplDefinition()(this, it) } bind AccountRepository::class
        module.single { LockScreenController() }
        module.single { LoadingIndicator() }
        // Factory entries give each caller a new use case or interactor, while their get()
        // arguments keep whatever lifetime those types were registered with.
        module.factory { LoginInteractor(get(), get(), get(), get(), get()) }
        module.factory { ValidateAuthUseCase(get(), get(), get()) }
        // The last argument is the dependency registered under the string qualifier "IO", not an
        // unqualified one.
        module.factory { LogoutUseCase(get(), get(), get(), get(), get(), get(named("IO"))) }
        module.factory { IsLoggedInUseCase(get()) }
        module.factory { CheckTermsUseCase(get()) }
        module.factory { SessionStateUseCase(get()) }
        module.factory { TokenUseCase(get()) }
        module.factory { SecuritySettings(get()) }
        // The account's and cashier's repositories and use cases the screens take.
        module.single { DepositRepository(get(), get(), get(named(PreferencesType.DEFAULT))) } bind DepositDataSource::class
        module.factory { RecoveryRepository(get()) }
        module.factory { ResetCodeRepository(get()) }
        module.factory { CredentialsRepository(get()) }
        module.factory { HistoryRepository(get()) }
        module.single { KbaRepository(get()) }
        module.single { ContactUsRepository(get()) }
        module.single { TransactionHistoryService(get()) }
        // androidContext() must have been supplied when Koin started, or creating this single
        // fails. The path is fixed on first creation and points at a "w2g" entry under the app's
        // private files directory.
        module.single { W2gFormRepository(get(), java.io.File(androidContext().filesDir, "w2g")) }
        // The explicit type argument registers this under WithdrawalRepository only, so a request
        // for WithdrawalApiRepository is not answered by it.
        module.single<WithdrawalRepository> { WithdrawalApiRepository(get()) }
        module.single { RequestWithdrawalUseCase(get()) }
        module.factory { RegistrationLoginUseCase(get(), get(), get(), get(), get()) }
        module.factory { LoginLimitChecker(get(named(PreferencesType.DEFAULT))) }
        // The PhoneUseCase.Api is built inline around the resolved dependency, so the container
        // needs no definition for the Api itself.
        module.single { PhoneUseCase(PhoneUseCase.Api(get())) }
        module.single { DisableAccountService(get()) }
        module.factory { BonusCodeInteractor(get()) }
        module.factory { LocationCheckUseCase(get()) }
        // Each ValueHolder7 request returns the SessionRepository singleton itself, so it shares
        // state with every SessionRepository and ContentState user.
        module.factory<ValueHolder7> { get<SessionRepository>() }
        // AppsFlyer's side of analytics as DependencyFactory3 builds it.
        module.single<AppsFlyerTracker> { DependencyFactory3().invoke(this, it) as AppsFlyerTracker }
    }
}
