/*
 * Fills one Koin Module with factory definitions. Each definition ties one unqualified primary
 * type in the root scope to a function object that builds it from a Scope and a ParametersHolder.
 * The module field is built once, when ServiceBindings is first touched, by passing a new Module
 * to registerAll. registerAll wraps each BeanDefinition in a FactoryInstanceFactory and indexes it
 * by primary type. Nothing is built here: the stored factory objects run only when a scope
 * resolves their type, so a missing dependency shows up at that get call. The file-wide opt-in
 * covers the internal Koin calls such as indexPrimaryType.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/**
 * As a Kotlin object, module is set during the class's static initialization. The JVM runs that
 * once, under its class-init lock, so every thread that reads module sees it with all definitions
 * already indexed.
 */
object ServiceBindings {
    @JvmField
    val module: Module = Module().also {
        // Running inside also means the Module is fully populated before the field is assigned. If
        // any factory constructor here threw, static initialization would fail with
        // ExceptionInInitializerError, and later uses of ServiceBindings would throw
        // NoClassDefFoundError.
        registerAll(it)
    }

    // Registers every factory definition of this module in the root scope.
    @JvmStatic
    fun registerAll(module: Module) {
        // Every block passes this same Kind.Factory, so Koin keeps no instance for any of these
        // types, and each resolution calls the stored function object again. For example, two
        // calls to get<AppConfig>() run PairProviderFactory.invoke twice and return two separate
        // LithuaniaAppConfig objects.
        val kind = Kind.Factory
        // Each run block only scopes the locals qualifier, factory and definition, so every block
        // can reuse those names. Lookups go by key, so while no two blocks share a primary type,
        // the order of blocks doesn't decide what a caller receives. registerAll is public;
        // calling it again on the same Module indexes the same keys again with new factory
        // objects.
        run {
            // BeanDefinition takes this as its first argument, the scope qualifier, so each type
            // here belongs to the root scope. Scopes created later are linked to the root scope
            // and fall back to it when their own definitions don't match.
            val qualifier = KoinRootScope.rootQualifier
            // This object is built once, here, and the definition holds it for as long as the
            // module is loaded. Koin calls its invoke on every ContentHolder lookup, so any state
            // the object carries is shared by all those calls, while the values it produces are
            // not cached.
            val factory = ContentHolderFactory()
            // The arguments, in order, are scope qualifier, primary type, definition qualifier,
            // builder, kind and secondary types. The null qualifier makes the entry reachable only
            // by unnamed lookups, and the empty secondary list means a request for a supertype or
            // interface of ContentHolder won't find it.
            val definition = BeanDefinition(qualifier, ContentHolder::class, null, factory, kind, emptyList())
            // FactoryInstanceFactory adds no caching on top of the definition. indexPrimaryType
            // files it under a key built from ContentHolder, the null qualifier and the root scope
            // qualifier. Koin copies that mapping into its registry only when the module is
            // loaded, so nothing here can be resolved before startKoin or loadModules takes this
            // module.
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // The ContextHolder2 factory object receives the Scope and ParametersHolder of each get
        // call and alone decides the result; Koin supplies only the lookup.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ContextHolder2Factory(1)
            val definition = BeanDefinition(qualifier, ContextHolder2::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // This block is registered under LoginDataEncryptor although its builder is a
        // ModuleBinder. The key comes only from the second BeanDefinition argument, so callers
        // must request LoginDataEncryptor, and get<ModuleBinder>() finds nothing here.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ModuleBinder(0)
            val definition = BeanDefinition(
                qualifier,
                LoginDataEncryptor::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each get<SessionTokenStore>() runs the factory anew. Code that needs one
        // SessionTokenStore across several calls must keep its own reference, since Koin keeps
        // none.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SessionTokenStoreFactory(1)
            val definition = BeanDefinition(qualifier, SessionTokenStore::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SessionConfigFactory is built with no arguments, so whatever it needs has to come from
        // its own code or from the Scope and ParametersHolder handed to invoke at resolution time.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SessionConfigFactory()
            val definition = BeanDefinition(qualifier, SessionConfig::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // When AccountBalanceProvider is requested with parametersOf, those values travel in the
        // ParametersHolder to AccountBalanceProviderFactory.invoke; Koin itself never reads them.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccountBalanceProviderFactory(1)
            val definition = BeanDefinition(qualifier, AccountBalanceProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // A BalanceFormatter obtained with by inject() is resolved on first access of the
        // delegate. BalanceFormatterFactory therefore runs then, not when the injecting class is
        // constructed, and the Lazy keeps that one value afterwards.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = BalanceFormatterFactory(2)
            val definition = BeanDefinition(qualifier, BalanceFormatter::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // If DialogControllerFactory.invoke throws, Koin reports get<DialogController>() as an
        // instance creation failure for DialogController. Nothing is stored, so the next request
        // tries the whole build again.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DialogControllerFactory(2)
            val definition = BeanDefinition(
                qualifier,
                DialogController::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LimitCalculator is indexed with no secondary types. Code that wants it must name
        // LimitCalculator itself; asking for an interface it may implement finds no definition.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LimitCalculatorFactory(2)
            val definition = BeanDefinition(
                qualifier,
                LimitCalculator::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LimitsRepository is resolved at each call, starting from the scope the call is made on.
        // From a child scope, Koin checks that scope first and then the root scope, where this
        // entry lives.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LimitsRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, LimitsRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CryptoKeyHolderFactory takes no constructor arguments. As with every factory kept in
        // these definitions, this one object serves all CryptoKeyHolder lookups for as long as the
        // module stays loaded.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CryptoKeyHolderFactory()
            val definition = BeanDefinition(
                qualifier,
                CryptoKeyHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // The builder is a TitleHandler, but the primary type is DataSourceWrapper. This entry
        // therefore answers only DataSourceWrapper requests, and the name TitleHandler plays no
        // part in the key.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = TitleHandler(2, 0.toByte())
            val definition = BeanDefinition(
                qualifier,
                DataSourceWrapper::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DataStoreHolder comes from DataStoreHolderFactory on every request. Two components that
        // inject it receive the results of two separate invoke calls, not one shared object held
        // by Koin.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DataStoreHolderFactory(1)
            val definition = BeanDefinition(qualifier, DataStoreHolder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // BonusRepository uses an unnamed definition. A lookup with named(...) or any other
        // qualifier builds a different key and misses this entry.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = BonusRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, BonusRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SourceHolder6 is found by the key made of SourceHolder6, the null qualifier and the root
        // scope qualifier. If any of the three differs, the lookup matches another entry or none.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SourceHolder6Factory(2)
            val definition = BeanDefinition(
                qualifier,
                SourceHolder6::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Any dependencies that DepositUseCaseFactory fetches from the scope are looked up anew
        // during each invoke. A missing binding therefore shows up only when DepositUseCase is
        // first requested.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DepositUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, DepositUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Holding a WithdrawalUseCase is the caller's job. A later get<WithdrawalUseCase>() runs
        // WithdrawalUseCaseFactory.invoke again instead of returning an earlier result.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = WithdrawalUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, WithdrawalUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ViewModelFactoryPlayLimits builds what is registered as LoginInteractor. The factory's
        // name has no effect on lookup: the key is LoginInteractor with the null qualifier in the
        // root scope.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ViewModelFactoryPlayLimits(1)
            val definition = BeanDefinition(
                qualifier,
                LoginInteractor::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AccountVerifierFactory is constructed while ServiceBindings is initialized, possibly
        // before Koin starts. Only its invoke waits for a real Scope, at the first AccountVerifier
        // request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccountVerifierFactory(1)
            val definition = BeanDefinition(
                qualifier,
                AccountVerifier::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // TransactionHistoryRepository requests made with parameters reach
        // TransactionHistoryRepositoryFactory through the ParametersHolder. A request without
        // parametersOf passes an empty holder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = TransactionHistoryRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, TransactionHistoryRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // This block is registered as DokobitClient but built by a ModuleFactorySwitch. Callers
        // ask for DokobitClient, and because the secondary types are empty, no other class name
        // reaches this builder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ModuleFactorySwitch(1)
            val definition = BeanDefinition(
                qualifier,
                DokobitClient::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LoginUseCase and the LoginUseCase2 entry further down are separate primary types and so
        // separate keys; registering both doesn't make one replace the other.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LoginUseCaseFactory(1)
            val definition = BeanDefinition(
                qualifier,
                LoginUseCase::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // KycStatusFetcherFactory fetches AccountRepository through ServiceLocator.resolve on
        // every invoke and hands it to the KycStatusFetcher constructor. Kind.Factory caches
        // nothing, so each KycStatusFetcher request repeats that AccountRepository lookup. A
        // missing AccountRepository binding surfaces only when KycStatusFetcher is first
        // requested, never while registerAll runs.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = KycStatusFetcherFactory()
            val definition = BeanDefinition(
                qualifier,
                KycStatusFetcher::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // NotificationRepository is indexed without a qualifier. A named variant would need its
        // own block with a non-null third argument, which gives it a separate key.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = NotificationRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, NotificationRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Koin caches nothing for StoreHolder, so each injection site triggers its own
        // StoreHolderFactory.invoke.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = StoreHolderFactory(1)
            val definition = BeanDefinition(
                qualifier,
                StoreHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Lookups for MessageInboxRepository from any scope linked to the root reach this entry. A
        // definition of the same type declared in a child scope would be found first.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = MessageInboxRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, MessageInboxRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CasinoDependencyFactory is the builder for PersonalDataReceiver. Requests go by
        // PersonalDataReceiver, so renaming the factory class changes nothing about how it
        // resolves.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CasinoDependencyFactory(1)
            val definition = BeanDefinition(
                qualifier,
                PersonalDataReceiver::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ModuleFactory6 produces the RegisterResultMapper entry. Because the kind is factory,
        // mappers obtained from separate get calls come from separate invoke runs.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ModuleFactory6(1)
            val definition = BeanDefinition(
                qualifier,
                RegisterResultMapper::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DeviceInfoProvider is built lazily from Koin's side. Nothing runs until the first get,
        // and the factory runs again on every later get.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DeviceInfoProviderFactory(1)
            val definition = BeanDefinition(qualifier, DeviceInfoProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LocaleProviderFactory.invoke receives the Scope of the request. The factory can pull its
        // own dependencies from that same scope chain within the same call.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LocaleProviderFactory(1)
            val definition = BeanDefinition(qualifier, LocaleProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CurrencyFormatter, like the other entries, is registered only under its primary type. An
        // injection point typed as one of its supertypes fails with a missing definition error.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CurrencyFormatterFactory(1)
            val definition = BeanDefinition(qualifier, CurrencyFormatter::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CountryRepositoryFactory is constructed while the module is built. An exception from its
        // constructor would break ServiceBindings initialization, while an exception from its
        // invoke fails only that single get.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CountryRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, CountryRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ModuleFactory5 is the builder for DokobitSessionPoller. Each request for
        // DokobitSessionPoller gets the output of a new invoke, so two pollers obtained separately
        // are never one Koin-held object.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ModuleFactory5(1)
            val definition = BeanDefinition(
                qualifier,
                DokobitSessionPoller::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Values given with parametersOf at a DocumentUploadUseCase call site arrive in
        // DocumentUploadUseCaseFactory unchanged; what happens to them is decided inside that
        // class.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DocumentUploadUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, DocumentUploadUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // IdentityVerificationUseCase is unnamed and root-scoped. A get that passes a qualifier,
        // or one made from a scope not linked to the root, misses it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = IdentityVerificationUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, IdentityVerificationUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // StringProvider is set up with the multi-line argument layout. The values match the
        // one-line blocks: root scope, no qualifier, factory kind and no secondary types.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = StringProviderFactory(1)
            val definition = BeanDefinition(
                qualifier,
                StringProvider::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each ConsentRepository request costs one ConsentRepositoryFactory.invoke. Callers that
        // need one consistent instance across a flow have to keep it themselves.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ConsentRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, ConsentRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ProviderHolderFactory feeds StateHolder4, and the key is StateHolder4. The factory's
        // name doesn't tell what is bound; the second argument here does.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ProviderHolderFactory(1)
            val definition = BeanDefinition(
                qualifier,
                StateHolder4::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // TermsRepositoryFactory has a no-argument constructor. Anything it needs comes from its
        // own code or from invoke's Scope and ParametersHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = TermsRepositoryFactory()
            val definition = BeanDefinition(qualifier, TermsRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // BannerRepository uses the same root qualifier object as the other blocks. All entries
        // therefore share one scope qualifier and differ only by primary type.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = BannerRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, BannerRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Repository3's key uses the Repository3 KClass. The similarly named Repository6,
        // registered later, is an independent entry.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = Repository3Factory(1)
            val definition = BeanDefinition(
                qualifier,
                Repository3::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // JackpotRepository is produced per call, and Koin keeps no reference to the returned
        // object. How long it lives depends only on the caller.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = JackpotRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, JackpotRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // TournamentRepositoryFactory.invoke runs with the ParametersHolder of the request.
        // Without parametersOf at the call site, that holder has no values.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = TournamentRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, TournamentRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // A FavoriteGamesRepository request from a child scope falls back to this root entry only
        // when the child scope has no matching definition of its own.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = FavoriteGamesRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, FavoriteGamesRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // GameSearchUseCaseFactory is built without arguments. Having no constructor arguments
        // says nothing about what its invoke resolves from the scope.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = GameSearchUseCaseFactory()
            val definition = BeanDefinition(qualifier, GameSearchUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // GameHistoryRepository gets a new invoke per request. Keeping state across screens needs
        // an outside owner, because Koin retains nothing for factory kinds.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = GameHistoryRepositoryFactory()
            val definition = BeanDefinition(qualifier, GameHistoryRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // A ReportRepository obtained through inject() runs ReportRepositoryFactory on first
        // access of the delegate. That value is then kept in the Lazy, not in Koin.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ReportRepositoryFactory()
            val definition = BeanDefinition(qualifier, ReportRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // A failure inside PinRepositoryFactory.invoke surfaces at that get, wrapped by Koin with
        // the definition's details. Nothing is recorded, so the next call runs the factory again.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PinRepositoryFactory()
            val definition = BeanDefinition(qualifier, PinRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // BiometricAuthenticator is keyed by its own class only. Code that asks through an
        // interface reaches it only if that interface is added to the secondary type list here.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = BiometricAuthenticatorFactory()
            val definition = BeanDefinition(qualifier, BiometricAuthenticator::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // A single PasswordValidatorFactory object serves every PasswordValidator request, and its
        // invoke runs each time.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PasswordValidatorFactory(1)
            val definition = BeanDefinition(qualifier, PasswordValidator::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // EmailValidatorFactory, like PhoneNumberValidatorFactory in the next block, takes no
        // arguments. Each of the two types is resolved by its own key.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = EmailValidatorFactory()
            val definition = BeanDefinition(qualifier, EmailValidator::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PhoneNumberValidator uses the one-line BeanDefinition form. Apart from layout, its
        // arguments match the multi-line blocks.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PhoneNumberValidatorFactory()
            val definition = BeanDefinition(qualifier, PhoneNumberValidator::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AddressRepositoryFactory is constructed when ServiceBindings initializes, long before
        // any AddressRepository is requested. Only invoke depends on the Koin state at request
        // time.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AddressRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, AddressRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // MultiModuleLambda is the builder for SyncViewModel. Lookups use SyncViewModel as the
        // key, so a request for MultiModuleLambda itself finds nothing here.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = MultiModuleLambda(2)
            val definition = BeanDefinition(
                qualifier,
                SyncViewModel::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // A new StateMachine invoke per get means each requester holds the result of its own call.
        // Koin never hands two requesters an object that it kept itself.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = StateMachineFactory(2)
            val definition = BeanDefinition(
                qualifier,
                StateMachine::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ConfigHolder4 shares the root scope with ConfigHolder, ConfigHolder2, ConfigHolder3 and
        // ConfigHolder5 from other blocks. Each has its own key, because the KClass differs.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ConfigHolder4Factory(1)
            val definition = BeanDefinition(
                qualifier,
                ConfigHolder4::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PersonalInfoSource resolution passes through FactoryInstanceFactory, which calls the
        // builder on every get and has no cache to lock or clear.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PersonalInfoSourceFactory(1)
            val definition = BeanDefinition(
                qualifier,
                PersonalInfoSource::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // StorageFactory is the builder for ProfileRepository, and the lookup key is
        // ProfileRepository. A request typed as the factory's class fails to resolve.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = StorageFactory(1)
            val definition = BeanDefinition(qualifier, ProfileRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // KeyedItemLoaderFactory is constructed once here. Koin passes it each request's
        // ParametersHolder, which is the only route by which per-call values reach it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = KeyedItemLoaderFactory(1, 0.toByte())
            val definition = BeanDefinition(
                qualifier,
                KeyedItemLoader::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SettingsRepository is filed only through indexPrimaryType. No secondary-type indexing
        // happens, which matches the emptyList passed as the sixth argument.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SettingsRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, SettingsRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each get for ThemeRepository runs ThemeRepositoryFactory.invoke on the calling thread;
        // Koin's lookup adds no thread switch.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ThemeRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, ThemeRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // A LanguageRepository lookup made before Koin loads this module fails, because
        // registerAll fills only the module's own mappings.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LanguageRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, LanguageRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DeepLinkHandlerFactory gets the resolving Scope. Any dependency it asks for is resolved
        // through that same scope chain during the same call.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DeepLinkHandlerFactory(2)
            val definition = BeanDefinition(qualifier, DeepLinkHandler::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each PushTokenRepository request runs PushTokenRepositoryFactory.invoke anew. A failure
        // in one call leaves nothing behind, and the next get retries from scratch.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PushTokenRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, PushTokenRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ViewModel5 is keyed by its own class. Its factory is one shared object that receives
        // each call's scope and parameters.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ViewModel5Factory(2)
            val definition = BeanDefinition(
                qualifier,
                ViewModel5::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DependencyFactory4 produces the SourceHolder entry. SourceHolder4 and SourceHolder6 are
        // separate KClasses with their own blocks, so their keys don't collide.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DependencyFactory4(2)
            val definition = BeanDefinition(
                qualifier,
                SourceHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AnalyticsTracker and the later AnalyticsService entry are distinct types. A caller
        // asking for one never receives the other.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AnalyticsTrackerFactory(2)
            val definition = BeanDefinition(qualifier, AnalyticsTracker::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // EventSink2Factory is constructed with its own argument. The definition treats the object
        // only as a (Scope, ParametersHolder) function and never reads that argument.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = EventSink2Factory(0)
            val definition = BeanDefinition(qualifier, EventSink2::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Every caller reaches this one root-scoped FeatureFlagRepository definition, but each
        // gets its own invoke result.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = FeatureFlagRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, FeatureFlagRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Koin caches nothing for RemoteConfigRepository. Callers that compare two injected
        // references can't count on them being the same object.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RemoteConfigRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, RemoteConfigRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Registration does no CacheCleaner work. CacheCleanerFactory runs only when something
        // requests CacheCleaner.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CacheCleanerFactory(2)
            val definition = BeanDefinition(qualifier, CacheCleaner::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ConnectivityMonitor is keyed with the null qualifier. Two differently configured
        // monitors would need distinct qualifiers to coexist, since a second unqualified block for
        // the same type would share this key.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ConnectivityMonitorFactory(2)
            val definition = BeanDefinition(qualifier, ConnectivityMonitor::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // No callbacks are set on this definition. Nothing runs when a ServerTimeProvider built
        // here is discarded; its builder only receives the resolving Scope and ParametersHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServerTimeProviderFactory(2)
            val definition = BeanDefinition(qualifier, ServerTimeProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DateFormatterFactory is constructed with two arguments. The definition sees only the
        // resulting object and uses it solely through invoke.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DateFormatterFactory(2, 0.toByte())
            val definition = BeanDefinition(qualifier, DateFormatter::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // With the factory kind, any state of a CountdownTimer lives separately in each invoke
        // result. Two injections share one object only if the factory itself returns the same one.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CountdownTimerFactory(2)
            val definition = BeanDefinition(qualifier, CountdownTimer::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PermissionChecker is registered under its own class. Lookups from Java use the same key,
        // built from the PermissionChecker class.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PermissionCheckerFactory(2)
            val definition = BeanDefinition(qualifier, PermissionChecker::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LocationProvider and LocationPermissionChecker2, registered further down, have separate
        // keys. Resolving one never builds the other unless a factory asks for it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LocationProviderFactory(2)
            val definition = BeanDefinition(qualifier, LocationProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each request for CameraLauncher runs CameraLauncherFactory.invoke with that request's
        // scope; nothing is created while the module is set up.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CameraLauncherFactory(2)
            val definition = BeanDefinition(qualifier, CameraLauncher::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // The ParametersHolder handed to FileStorageFactory is the one built at the request site.
        // When none is given, Koin supplies an empty one.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = FileStorageFactory(2)
            val definition = BeanDefinition(qualifier, FileStorage::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Many screens may request ImageLoader, and each request still costs one invoke, since no
        // instance is kept between calls.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ImageLoaderFactory(2)
            val definition = BeanDefinition(qualifier, ImageLoader::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AppVersionChecker, like its neighbours, has no qualifier. It can be fetched with the
        // plain get<AppVersionChecker>() form.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AppVersionCheckerFactory(2)
            val definition = BeanDefinition(qualifier, AppVersionChecker::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // MaintenanceChecker resolves through the key made of MaintenanceChecker, null and the
        // root qualifier. The factory object stored here is the only thing Koin holds for this
        // type.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = MaintenanceCheckerFactory(2)
            val definition = BeanDefinition(qualifier, MaintenanceChecker::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CallbackHolder is built by CallbackHolderFactory on each get. State set on one result is
        // visible through another only if the factory itself shares it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CallbackHolderFactory(2)
            val definition = BeanDefinition(
                qualifier,
                CallbackHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ErrorMessageMapper is indexed by its own class only, like the ErrorTranslationKeys entry
        // further down.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ErrorMessageMapperFactory(2)
            val definition = BeanDefinition(qualifier, ErrorMessageMapper::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // With the factory kind, whoever holds a NavigationRouter reference keeps it alive, not
        // Koin. Once all references are dropped, it can be collected.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = NavigationRouterFactory(2)
            val definition = BeanDefinition(qualifier, NavigationRouter::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ScreenTrackerFactory takes two constructor arguments. It is built once here, so those
        // values stay fixed for every ScreenTracker it produces.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ScreenTrackerFactory(2, 0.toByte())
            val definition = BeanDefinition(qualifier, ScreenTracker::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // MenuRepository requested through by inject() defers invoke until the property is first
        // read. A get() call runs it immediately.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = MenuRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, MenuRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // BadgeCounter is resolved per request. Counters obtained separately through Koin are
        // separate invoke results.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = BadgeCounterFactory(2)
            val definition = BeanDefinition(qualifier, BadgeCounter::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // The stored SupportChatRepositoryFactory is the function Koin calls. Replacing this
        // block's factory changes what every SupportChatRepository request returns.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SupportChatRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, SupportChatRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // FeedbackRepository can be found only as FeedbackRepository. The secondary types are
        // empty, so none of its supertypes are bound.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = FeedbackRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, FeedbackRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // RatingPromptManagerFactory is constructed with two arguments. The definition stores only
        // the resulting object and never inspects its fields.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RatingPromptManagerFactory(2, 0.toByte())
            val definition = BeanDefinition(qualifier, RatingPromptManager::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CookieConsentManager requests run CookieConsentManagerFactory.invoke on the calling
        // thread. FactoryInstanceFactory adds no caching or locking.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CookieConsentManagerFactory(2)
            val definition = BeanDefinition(qualifier, CookieConsentManager::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // WebUrlBuilder is keyed with the root scope qualifier. A lookup from a scope not linked
        // to the root would not see it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = WebUrlBuilderFactory(2)
            val definition = BeanDefinition(qualifier, WebUrlBuilder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // For DeferredLauncher, FactoryInstanceFactory builds a new result on every resolution,
        // including each lazy delegate's first access.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DeferredLauncherFactory(2, 0.toByte())
            val definition = BeanDefinition(
                qualifier,
                DeferredLauncher::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // BrowserLauncher uses the one-line BeanDefinition form; its arguments match the
        // multi-line blocks.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = BrowserLauncherFactory(2)
            val definition = BeanDefinition(qualifier, BrowserLauncher::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactory1 builds AuthHolder. Numbered factory names carry no link to their type,
        // so the second BeanDefinition argument is the only reliable place to see what is bound.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactory1(1)
            val definition = BeanDefinition(qualifier, AuthHolder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ScreenFactory is the builder for RepositoryHolder5. A caller that wants
        // RepositoryHolder5 gets whatever ScreenFactory.invoke returns.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ScreenFactory(1)
            val definition = BeanDefinition(
                qualifier,
                RepositoryHolder5::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CardRepository is rebuilt on every request. A caller that needs the same instance over
        // several steps must keep the first result.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CardRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, CardRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // NonNullHolder and the later NonNullHolder2 are different KClasses. Their keys differ, so
        // both stay registered.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = NonNullHolderFactory(1)
            val definition = BeanDefinition(
                qualifier,
                NonNullHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ConflictTolerantCallFactory is constructed with one argument here and is shared by every
        // request for as long as the module stays loaded.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ConflictTolerantCallFactory(2)
            val definition = BeanDefinition(
                qualifier,
                ConflictTolerantCall::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PairProviderFactory ignores both Scope and ParametersHolder and returns a
        // LithuaniaAppConfig. Anything passed with parametersOf for AppConfig is dropped, and each
        // request gets a separate LithuaniaAppConfig object. The key is AppConfig, so asking for
        // LithuaniaAppConfig directly finds nothing here.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PairProviderFactory()
            val definition = BeanDefinition(qualifier, AppConfig::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LoginUseCase2 is a separate entry from LoginUseCase. LoginUseCase2Factory is built with
        // two arguments and kept for all LoginUseCase2 lookups.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LoginUseCase2Factory(1, 0.toByte())
            val definition = BeanDefinition(
                qualifier,
                LoginUseCase2::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ErrorTranslationKeys requests run ErrorTranslationKeysFactory each time. The key is its
        // own class with the null qualifier.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ErrorTranslationKeysFactory(1)
            val definition = BeanDefinition(
                qualifier,
                ErrorTranslationKeys::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ModuleFactoryLambda builds BooleanLoader. Requests typed as BooleanLoader land here, and
        // the builder's class name is part of no key.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ModuleFactoryLambda(2)
            val definition = BeanDefinition(
                qualifier,
                BooleanLoader::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AccountInfoHolder, AccountDetailsHolder and AccountStateHolder are distinct keys. Each
        // lookup reaches only its own builder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccountInfoHolderFactory(1)
            val definition = BeanDefinition(qualifier, AccountInfoHolder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ViewModelFactory4 is the builder for LoginWithStoredPassword. The KClass in the second
        // argument, not the factory's name, routes requests here.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ViewModelFactory4(1)
            val definition = BeanDefinition(
                qualifier,
                LoginWithStoredPassword::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // VolleyCacheDirectory is built per request by VolleyCacheDirectoryFactory. Koin passes
        // the resolving scope, so the factory can fetch what it needs from it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = VolleyCacheDirectoryFactory(1)
            val definition = BeanDefinition(
                qualifier,
                VolleyCacheDirectory::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // BankAccountRepository is unqualified. A second unqualified block for the same type would
        // take this same key.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = BankAccountRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, BankAccountRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ValueHolder4Factory has no constructor arguments. Otherwise the entry follows the same
        // pattern: root scope, unnamed, factory kind.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ValueHolder4Factory()
            val definition = BeanDefinition(
                qualifier,
                ValueHolder4::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ReceiptRepository and the StatementRepository entry next both use argument-free
        // factories, and each key is independent.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ReceiptRepositoryFactory()
            val definition = BeanDefinition(qualifier, ReceiptRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // StatementRepositoryFactory.invoke receives the request's ParametersHolder, which is
        // empty when no parameters were given.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = StatementRepositoryFactory()
            val definition = BeanDefinition(qualifier, StatementRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // TaxCalculatorFactory is built with two arguments, once, while ServiceBindings
        // initializes. Every TaxCalculator request reuses that factory object.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = TaxCalculatorFactory(1, 0.toByte())
            val definition = BeanDefinition(qualifier, TaxCalculator::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // FeeCalculator is resolved only by FeeCalculator. None of its supertypes are indexed.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = FeeCalculatorFactory()
            val definition = BeanDefinition(qualifier, FeeCalculator::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // FlowHolder uses the multi-line layout, with the same six arguments in the same order as
        // the single-line blocks.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = FlowHolderFactory()
            val definition = BeanDefinition(
                qualifier,
                FlowHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each OddsFormatter request calls OddsFormatterFactory.invoke anew; Koin retains no
        // formatter.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = OddsFormatterFactory()
            val definition = BeanDefinition(qualifier, OddsFormatter::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CoordinatorHolderFactory takes no arguments. Child scopes reach CoordinatorHolder
        // through their fallback to the root scope.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CoordinatorHolderFactory()
            val definition = BeanDefinition(
                qualifier,
                CoordinatorHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Exceptions from the SportsRepository factory's invoke surface at the get call and are
        // not remembered, so a retry repeats the whole build.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SportsRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, SportsRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PaymentProcessorFactory is built with one argument. The definition relies only on it
        // being a (Scope, ParametersHolder) -> PaymentProcessor function.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PaymentProcessorFactory(0)
            val definition = BeanDefinition(
                qualifier,
                PaymentProcessor::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AmountValidator is keyed by its own class. An injection point typed as a supertype finds
        // nothing.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AmountValidatorFactory(1)
            val definition = BeanDefinition(
                qualifier,
                AmountValidator::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // EventRepository, MarketRepository, CouponRepository and TicketRepository are all
        // separate keys in this root scope.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = EventRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, EventRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each MarketRepository request calls MarketRepositoryFactory.invoke once; Koin caches
        // nothing.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = MarketRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, MarketRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AccountDetailsHolder is built per request. Its factory resolves anything it needs
        // through the same scope chain as every other definition here.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccountDetailsHolderFactory(2)
            val definition = BeanDefinition(
                qualifier,
                AccountDetailsHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactory11 produces NonNullDelegate. Requests must name NonNullDelegate, because
        // the factory's own class is not indexed.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactory11(2)
            val definition = BeanDefinition(
                qualifier,
                NonNullDelegate::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CouponRepositoryFactory takes two constructor arguments, which stay fixed for every
        // CouponRepository built afterwards.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CouponRepositoryFactory(2, 0.toByte())
            val definition = BeanDefinition(qualifier, CouponRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // TicketRepository follows the same rule: one invoke per resolution and nothing kept.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = TicketRepositoryFactory(1, 0.toByte())
            val definition = BeanDefinition(qualifier, TicketRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CashoutUseCase resolution runs the builder with the request's scope, so its dependencies
        // are resolved within the same call.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CashoutUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, CashoutUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AccountReference is an unqualified root-scope factory, so named lookups miss it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccountReferenceFactory(1)
            val definition = BeanDefinition(
                qualifier,
                AccountReference::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // RewardRepository, LoyaltyRepository, LevelProgressProvider and MissionRepository sit in
        // separate blocks, and each resolves independently.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RewardRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, RewardRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LoyaltyRepository is built per request by LoyaltyRepositoryFactory. Koin keeps no
        // earlier result to hand back.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LoyaltyRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, LoyaltyRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // A LevelProgressProvider requested through inject() is resolved on first property access.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LevelProgressProviderFactory(1)
            val definition = BeanDefinition(qualifier, LevelProgressProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // MissionRepository is keyed by its KClass with the null qualifier.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = MissionRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, MissionRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ComponentFactory builds DelegateHolder. DelegateHolder3 is a separate class with its own
        // block and key.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ComponentFactory(1)
            val definition = BeanDefinition(
                qualifier,
                DelegateHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each get for AchievementRepository returns a fresh invoke result; Koin stores none.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AchievementRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, AchievementRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ReferralRepository and the InviteLinkBuilder entry next are distinct keys. Neither
        // resolves the other unless a factory asks for it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ReferralRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, ReferralRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // InviteLinkBuilder can be requested only as InviteLinkBuilder, since there are no
        // secondary types.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = InviteLinkBuilderFactory(1)
            val definition = BeanDefinition(qualifier, InviteLinkBuilder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AvatarRepository is a root-scope factory. Its results live only as long as callers keep
        // them.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AvatarRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, AvatarRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // WrappedHolderFactory is built once here and builds a WrappedHolder on each request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = WrappedHolderFactory(1)
            val definition = BeanDefinition(
                qualifier,
                WrappedHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // NicknameValidator is keyed by its own class; its supertypes are not bound.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = NicknameValidatorFactory(1)
            val definition = BeanDefinition(qualifier, NicknameValidator::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceHolder4 and the later ServiceHolder2 are distinct KClasses with independent
        // entries.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceHolder4Factory(1)
            val definition = BeanDefinition(
                qualifier,
                ServiceHolder4::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // RegistrationRepository resolution runs RegistrationRepositoryFactory.invoke with the
        // request's ParametersHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RegistrationRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, RegistrationRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LoginRepository, LoginUseCase, LoginUseCase2 and LoginInteractor are four separate keys
        // in this module.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LoginRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, LoginRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LogoutUseCase has the factory kind, so each request builds it through
        // LogoutUseCaseFactory again.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LogoutUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, LogoutUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SessionRefresher and the TokenRefresher entry below are separate entries. Koin keeps
        // neither between calls.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SessionRefresherFactory(2)
            val definition = BeanDefinition(qualifier, SessionRefresher::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ConfigHolder5 uses the multi-line layout. Apart from type and factory, its arguments
        // match the other blocks.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ConfigHolder5Factory(2)
            val definition = BeanDefinition(
                qualifier,
                ConfigHolder5::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // TokenRefresher requests run TokenRefresherFactory on the calling thread.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = TokenRefresherFactory(1)
            val definition = BeanDefinition(qualifier, TokenRefresher::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DeviceRegistration is unqualified and root-scoped, with no secondary types.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DeviceRegistrationFactory(1)
            val definition = BeanDefinition(qualifier, DeviceRegistration::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ClockProvider is built per request, so identity comparisons between two injected
        // ClockProvider references can't be relied on.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ClockProviderFactory(1)
            val definition = BeanDefinition(qualifier, ClockProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ConfigHolder's KClass differs from those of ConfigHolder2 to ConfigHolder5, so all five
        // keys coexist.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ConfigHolderFactory(1)
            val definition = BeanDefinition(
                qualifier,
                ConfigHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Navigator3 and the NavigatorHolder entry registered later are separate keys.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = Navigator3Factory(1)
            val definition = BeanDefinition(qualifier, Navigator3::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each InactivityTracker lookup runs InactivityTrackerFactory.invoke, and Koin holds no
        // shared instance.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = InactivityTrackerFactory(1)
            val definition = BeanDefinition(qualifier, InactivityTracker::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // RepositoryHolder4 is keyed by its own KClass, distinct from RepositoryHolder3 and
        // RepositoryHolder5.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RepositoryHolder4Factory(1)
            val definition = BeanDefinition(
                qualifier,
                RepositoryHolder4::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // The RealityCheckReminderFactory object is created while ServiceBindings initializes and
        // is reused by every request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RealityCheckReminderFactory(2)
            val definition = BeanDefinition(qualifier, RealityCheckReminder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ViewModelFactory5 builds ConfigHolder2, so requests must name ConfigHolder2.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ViewModelFactory5(2)
            val definition = BeanDefinition(
                qualifier,
                ConfigHolder2::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SessionTimeoutWarnings is resolved per request, and its builder receives the resolving
        // scope.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SessionTimeoutWarningsFactory(2)
            val definition = BeanDefinition(
                qualifier,
                SessionTimeoutWarnings::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DependencyFactory5 builds SessionHolder; the factory's class name is no part of the key.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DependencyFactory5(2)
            val definition = BeanDefinition(
                qualifier,
                SessionHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SelfExclusionRepository is unqualified, so only a plain get<SelfExclusionRepository>()
        // with no qualifier finds it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SelfExclusionRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, SelfExclusionRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PersonalInfoMapper and the ProfileFieldsMapper entry next are independent keys in the
        // root scope.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PersonalInfoMapperFactory(2)
            val definition = BeanDefinition(
                qualifier,
                PersonalInfoMapper::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each ProfileFieldsMapper request runs ProfileFieldsMapperFactory.invoke once.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ProfileFieldsMapperFactory(2)
            val definition = BeanDefinition(
                qualifier,
                ProfileFieldsMapper::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DepositLimitRepositoryFactory takes two constructor arguments, fixed when the module is
        // built.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DepositLimitRepositoryFactory(2, 0.toByte())
            val definition = BeanDefinition(qualifier, DepositLimitRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LossLimitRepositoryFactory gets 3 as its first constructor argument. The definition
        // never reads it; only the factory's own code uses it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LossLimitRepositoryFactory(3, 0.toByte())
            val definition = BeanDefinition(qualifier, LossLimitRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SessionLimitRepository and WagerLimitRepository have keys separate from
        // DepositLimitRepository and LossLimitRepository.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SessionLimitRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, SessionLimitRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // WagerLimitRepository has the factory kind: a new invoke per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = WagerLimitRepositoryFactory(2)
            val definition = BeanDefinition(qualifier, WagerLimitRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SetNewPasswordFactory builds ModifierHolder, so callers request ModifierHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SetNewPasswordFactory(1)
            val definition = BeanDefinition(
                qualifier,
                ModifierHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // NonNullHolder2 is keyed separately from NonNullHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = NonNullHolder2Factory(1)
            val definition = BeanDefinition(
                qualifier,
                NonNullHolder2::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ResponsibleGamingRepository is resolved per request, with that request's parameters.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ResponsibleGamingRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, ResponsibleGamingRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // GameLauncher is an unqualified root-scope factory; its supertypes are not bound.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = GameLauncherFactory(1)
            val definition = BeanDefinition(qualifier, GameLauncher::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Repository6 is a separate KClass from Repository3, so it has its own key.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = Repository6Factory(1)
            val definition = BeanDefinition(qualifier, Repository6::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // GameCategoryMapper and the GameTileMapper entry next resolve independently.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = GameCategoryMapperFactory(1)
            val definition = BeanDefinition(qualifier, GameCategoryMapper::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // GameTileMapper is built through GameTileMapperFactory each time it's requested.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = GameTileMapperFactory(1)
            val definition = BeanDefinition(qualifier, GameTileMapper::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // No LobbyRepository instance is kept between calls.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LobbyRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, LobbyRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // A RecentlyPlayedRepository requested lazily through inject() is built on first access.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RecentlyPlayedRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, RecentlyPlayedRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // The WinnersFeedRepository factory object is created once, and its invoke runs per
        // request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = WinnersFeedRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, WinnersFeedRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LiveCasinoRepository is keyed by its class with the null qualifier in the root scope.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LiveCasinoRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, LiveCasinoRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ProviderFilterRepository is resolved per request, with no instance retained.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ProviderFilterRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, ProviderFilterRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Koin does not share SearchHistoryRepository results; any sharing has to come from the
        // factory or the caller.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SearchHistoryRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, SearchHistoryRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PaymentMethodRepository and the PaymentRedirectHandler entry next are separate entries.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PaymentMethodRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, PaymentMethodRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // The PaymentRedirectHandler builder receives each request's ParametersHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PaymentRedirectHandlerFactory(1)
            val definition = BeanDefinition(qualifier, PaymentRedirectHandler::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactory16 builds SaveHandler, and the key is SaveHandler.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactory16(1)
            val definition = BeanDefinition(
                qualifier,
                SaveHandler::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AccountService uses the multi-line layout with the same argument pattern.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccountServiceFactory(1)
            val definition = BeanDefinition(
                qualifier,
                AccountService::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // WalletRepository is built per request, and failures in invoke don't persist between
        // calls.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = WalletRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, WalletRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // BonusActivationUseCase and FreeSpinsRepository are independent keys.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = BonusActivationUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, BonusActivationUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // FreeSpinsRepository is resolved per request through FreeSpinsRepositoryFactory.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = FreeSpinsRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, FreeSpinsRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PromoCodeValidator is keyed by its own class only.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PromoCodeValidatorFactory(1)
            val definition = BeanDefinition(qualifier, PromoCodeValidator::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ContentFactory builds PromotionDataSource, so callers request PromotionDataSource.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ContentFactory(1)
            val definition = BeanDefinition(
                qualifier,
                PromotionDataSource::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SwitchFunction2 builds RepositoryViewModel. It is constructed once here with two
        // arguments.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SwitchFunction2(1, 0.toByte())
            val definition = BeanDefinition(
                qualifier,
                RepositoryViewModel::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ValueHolder6 is distinct from ValueHolder and ValueHolder4.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ValueHolder6Factory(1)
            val definition = BeanDefinition(
                qualifier,
                ValueHolder6::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ItemHolder is built per request, and Koin holds no copy.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ItemHolderFactory(1)
            val definition = BeanDefinition(qualifier, ItemHolder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // FlowMapper and the MessageMapper entry next are separate keys.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = FlowMapperFactory(1)
            val definition = BeanDefinition(qualifier, FlowMapper::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // MessageMapper is resolved through MessageMapperFactory.invoke each time.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = MessageMapperFactory(1)
            val definition = BeanDefinition(qualifier, MessageMapper::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // NotificationSettingsRepository is separate from NotificationRepository; each type
        // resolves to its own builder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = NotificationSettingsRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, NotificationSettingsRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // RemoteFetchUseCase is unqualified and root-scoped.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RemoteFetchUseCaseFactory(1)
            val definition = BeanDefinition(
                qualifier,
                RemoteFetchUseCase::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactory9 builds DataSourceHolder, so requests name DataSourceHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactory9(1)
            val definition = BeanDefinition(
                qualifier,
                DataSourceHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SourceFile is built per request by SourceFileFactory.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SourceFileFactory(1)
            val definition = BeanDefinition(qualifier, SourceFile::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // MarketingConsentUseCase is separate from the ConsentRepository and CookieConsentManager
        // entries.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = MarketingConsentUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, MarketingConsentUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // EmailVerificationUseCase and PhoneVerificationUseCase are separate keys.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = EmailVerificationUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, EmailVerificationUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // RepositoryHolder3 is keyed by its own class.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RepositoryHolder3Factory(1)
            val definition = BeanDefinition(
                qualifier,
                RepositoryHolder3::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PhoneVerificationUseCase gets a new invoke per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PhoneVerificationUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, PhoneVerificationUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DisableAccountUseCase and AccountClosureUseCase are distinct entries.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DisableAccountUseCaseFactory(1)
            val definition = BeanDefinition(
                qualifier,
                DisableAccountUseCase::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ThemeSourceHolder is separate from ThemeRepository.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ThemeSourceHolderFactory(1)
            val definition = BeanDefinition(
                qualifier,
                ThemeSourceHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // StateHolderWrapperFactory's two constructor arguments are fixed when the module is
        // built.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = StateHolderWrapperFactory(1, 0.toByte())
            val definition = BeanDefinition(
                qualifier,
                StateHolderWrapper::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // TwoFactorRepository is unqualified.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = TwoFactorRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, TwoFactorRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DependencyFactory6 builds RepositoryImpl. Requests name RepositoryImpl, and this block
        // binds no interface it may implement.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DependencyFactory6(2, 0.toByte())
            val definition = BeanDefinition(
                qualifier,
                RepositoryImpl::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PasswordChangeUseCase and PasswordResetUseCase are separate keys.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PasswordChangeUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, PasswordChangeUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PasswordResetUseCase gets one invoke per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PasswordResetUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, PasswordResetUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LocationPermissionChecker2 is separate from PermissionChecker and LocationProvider.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LocationPermissionChecker2Factory(1)
            val definition = BeanDefinition(
                qualifier,
                LocationPermissionChecker2::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ContextHolder4 is keyed separately from ContextHolder2 and ContextHolder3.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ContextHolder4Factory(1)
            val definition = BeanDefinition(
                qualifier,
                ContextHolder4::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ValueHolder is keyed by its own class, so ValueHolder4 and ValueHolder6 don't collide
        // with it.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ValueHolderFactory(1)
            val definition = BeanDefinition(qualifier, ValueHolder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DelegateHolder3 is separate from DelegateHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DelegateHolder3Factory(1)
            val definition = BeanDefinition(
                qualifier,
                DelegateHolder3::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ScopeWrapper is built per request, and its factory receives the resolving scope.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ScopeWrapperFactory(1)
            val definition = BeanDefinition(qualifier, ScopeWrapper::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // Each AccountClosureUseCase request runs AccountClosureUseCaseFactory again.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccountClosureUseCaseFactory(1)
            val definition = BeanDefinition(qualifier, AccountClosureUseCase::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AccountStatusProvider is separate from AccountStateHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccountStatusProviderFactory(1)
            val definition = BeanDefinition(qualifier, AccountStatusProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AppStartupInitializer is not built when the module loads. Its factory runs only when
        // something requests AppStartupInitializer, and again on each later request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AppStartupInitializerFactory(1)
            val definition = BeanDefinition(qualifier, AppStartupInitializer::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ForceUpdateChecker is separate from AppVersionChecker and MaintenanceChecker.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ForceUpdateCheckerFactory(1)
            val definition = BeanDefinition(qualifier, ForceUpdateChecker::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // OnboardingRepository is resolved per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = OnboardingRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, OnboardingRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactory8 builds NavigatorHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactory8(1)
            val definition = BeanDefinition(
                qualifier,
                NavigatorHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AnalyticsService is separate from AnalyticsTracker.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AnalyticsServiceFactory(1)
            val definition = BeanDefinition(
                qualifier,
                AnalyticsService::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // LimitsProvider is separate from LimitsRepository and LimitCalculator.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = LimitsProviderFactory(1)
            val definition = BeanDefinition(
                qualifier,
                LimitsProvider::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // TutorialRepository is an unqualified root-scope factory.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = TutorialRepositoryFactory(1)
            val definition = BeanDefinition(qualifier, TutorialRepository::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ClipboardHelperFactory's two constructor arguments are fixed when the module is built.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ClipboardHelperFactory(2, 0.toByte())
            val definition = BeanDefinition(qualifier, ClipboardHelper::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ShareLinkBuilder is separate from InviteLinkBuilder and WebUrlBuilder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ShareLinkBuilderFactory(1)
            val definition = BeanDefinition(qualifier, ShareLinkBuilder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // HapticFeedback is built per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = HapticFeedbackFactory(1)
            val definition = BeanDefinition(qualifier, HapticFeedback::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SoundSettings, DisplaySettings and AccessibilitySettings are separate keys.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SoundSettingsFactory(1)
            val definition = BeanDefinition(qualifier, SoundSettings::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ConfigHolder3 is keyed by its own class.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ConfigHolder3Factory(1)
            val definition = BeanDefinition(
                qualifier,
                ConfigHolder3::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactory12 builds DependencyHolder2.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactory12(1)
            val definition = BeanDefinition(
                qualifier,
                DependencyHolder2::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DisplaySettings is resolved per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DisplaySettingsFactory(1)
            val definition = BeanDefinition(qualifier, DisplaySettings::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AccessibilitySettings is keyed by its own class only.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccessibilitySettingsFactory(1)
            val definition = BeanDefinition(qualifier, AccessibilitySettings::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactory13 builds ContextHolder3.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactory13(1)
            val definition = BeanDefinition(
                qualifier,
                ContextHolder3::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactory2 builds StateHolder3, which is separate from StateHolder4.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactory2(1)
            val definition = BeanDefinition(
                qualifier,
                StateHolder3::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ViewModelHolder3 is built per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ViewModelHolder3Factory(1)
            val definition = BeanDefinition(
                qualifier,
                ViewModelHolder3::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CrashReporter is resolved through CrashReporterFactory each time.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CrashReporterFactory(1)
            val definition = BeanDefinition(qualifier, CrashReporter::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SourceHolder4 is separate from SourceHolder and SourceHolder6.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SourceHolder4Factory(1)
            val definition = BeanDefinition(
                qualifier,
                SourceHolder4::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactory6 builds GameViewModel, so callers request GameViewModel.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactory6(1)
            val definition = BeanDefinition(qualifier, GameViewModel::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AppLogger gets a new invoke per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AppLoggerFactory(1)
            val definition = BeanDefinition(qualifier, AppLogger::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PerformanceMonitor is an unqualified root-scope factory.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PerformanceMonitorFactory(1)
            val definition = BeanDefinition(qualifier, PerformanceMonitor::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SyncAction is separate from SyncViewModel.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SyncActionFactory(1)
            val definition = BeanDefinition(qualifier, SyncAction::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // NetworkErrorHandler is keyed by its own class.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = NetworkErrorHandlerFactory(1)
            val definition = BeanDefinition(qualifier, NetworkErrorHandler::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // RequestHeaderProvider is separate from UserAgentProvider.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RequestHeaderProviderFactory(1)
            val definition = BeanDefinition(qualifier, RequestHeaderProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SettingsHolder2 is separate from SettingsHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SettingsHolder2Factory(1)
            val definition = BeanDefinition(
                qualifier,
                SettingsHolder2::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ProviderHolder2 is keyed by its own class.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ProviderHolder2Factory(1)
            val definition = BeanDefinition(
                qualifier,
                ProviderHolder2::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceHolder2 is separate from ServiceHolder4.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceHolder2Factory(1)
            val definition = BeanDefinition(
                qualifier,
                ServiceHolder2::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // SessionServiceFactory builds CategoryRepository, so requests name CategoryRepository.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = SessionServiceFactory(1)
            val definition = BeanDefinition(
                qualifier,
                CategoryRepository::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // UserAgentProvider is resolved per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = UserAgentProviderFactory(1)
            val definition = BeanDefinition(qualifier, UserAgentProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // RetryTask gets a new invoke per get.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = RetryTaskFactory(1)
            val definition = BeanDefinition(qualifier, RetryTask::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // PinCooldownTimer is separate from CountdownTimer.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = PinCooldownTimerFactory(1)
            val definition = BeanDefinition(
                qualifier,
                PinCooldownTimer::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // CertificateProvider is keyed by its own class only.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = CertificateProviderFactory(1)
            val definition = BeanDefinition(qualifier, CertificateProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ViewModelFactory3 builds SettingsHolder.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ViewModelFactory3(1)
            val definition = BeanDefinition(
                qualifier,
                SettingsHolder::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ApiEndpointProvider is separate from EnvironmentProvider.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ApiEndpointProviderFactory(1)
            val definition = BeanDefinition(qualifier, ApiEndpointProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // DataHolderFactory takes no arguments.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = DataHolderFactory()
            val definition = BeanDefinition(qualifier, DataHolder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // ServiceFactoryFunction builds ActionUseCase.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = ServiceFactoryFunction(1)
            val definition = BeanDefinition(
                qualifier,
                ActionUseCase::class,
                null,
                factory,
                kind,
                emptyList()
            )
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // AccountStateHolder is resolved per request.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = AccountStateHolderFactory(1)
            val definition = BeanDefinition(qualifier, AccountStateHolder::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
        // EnvironmentProvider is the last block. registerAll returns after it, and only then does
        // the also in the module initializer finish.
        run {
            val qualifier = KoinRootScope.rootQualifier
            val factory = EnvironmentProviderFactory(1)
            val definition = BeanDefinition(qualifier, EnvironmentProvider::class, null, factory, kind, emptyList())
            module.indexPrimaryType(FactoryInstanceFactory(definition))
        }
    }
}
