package unnamed

object ServiceBindings {
    @JvmField
    val module: yq6 = yq6(0).also {
        registerAll(it)
    }

    // Registers every factory definition of this module in the root scope.
    @JvmStatic
    fun registerAll(module: yq6) {
        // One kind value is shared by every definition below. Changing it here changes all of them
        // at once.
        val kind = pn5.Factory
        // Every block has the same shape: a fresh qualifier, a factory, a definition keyed by a
        // class, then one add to the module. Blocks share no state, so a block can be moved or
        // removed without touching the others.
        run {
            // The qualifier is fetched anew inside each block rather than hoisted. Every
            // definition gets the value from its own call.
            val qualifier = xu8.a.a()
            val factory = ContentHolderFactory()
            // The third argument is null in every definition in this file. Keep the argument order
            // when adding a block, because the class literal decides which type the factory is
            // bound to.
            val definition = an0(qualifier, ContentHolder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            // The factory constructor arguments differ between blocks (none, one int, or an int
            // plus a byte). They are passed through as they stand, and each must match that
            // factory's own constructor.
            val factory = ContextHolder2Factory(1)
            val definition = an0(qualifier, ContextHolder2::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LoginDataEncryptorFactory(0)
            val definition = an0(
                qualifier,
                LoginDataEncryptor::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SessionTokenStoreFactory(1)
            val definition = an0(qualifier, SessionTokenStore::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SessionConfigFactory()
            val definition = an0(qualifier, SessionConfig::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccountBalanceProviderFactory(1)
            val definition = an0(qualifier, AccountBalanceProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = BalanceFormatterFactory(2)
            val definition = an0(qualifier, BalanceFormatter::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DialogControllerFactory(2)
            val definition = an0(
                qualifier,
                DialogController::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LimitCalculatorFactory(2)
            val definition = an0(
                qualifier,
                LimitCalculator::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LimitsRepositoryFactory(1)
            val definition = an0(qualifier, LimitsRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CryptoKeyHolderFactory()
            val definition = an0(
                qualifier,
                CryptoKeyHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            // This factory takes a second byte argument of zero, like a few others further down.
            // Keep both arguments when editing this block.
            val factory = DataSourceWrapperFactory(2, 0.toByte())
            val definition = an0(
                qualifier,
                DataSourceWrapper::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DataStoreHolderFactory(1)
            val definition = an0(qualifier, DataStoreHolder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = BonusRepositoryFactory(2)
            val definition = an0(qualifier, BonusRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SourceHolder6Factory(2)
            val definition = an0(
                qualifier,
                SourceHolder6::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DepositUseCaseFactory(1)
            val definition = an0(qualifier, DepositUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = WithdrawalUseCaseFactory(1)
            val definition = an0(qualifier, WithdrawalUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LoginInteractorFactory(1)
            val definition = an0(
                qualifier,
                LoginInteractor::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccountVerifierFactory(1)
            val definition = an0(
                qualifier,
                AccountVerifier::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = TransactionHistoryRepositoryFactory(1)
            val definition = an0(qualifier, TransactionHistoryRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DokobitClientFactory(1)
            val definition = an0(
                qualifier,
                DokobitClient::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LoginUseCaseFactory(1)
            val definition = an0(
                qualifier,
                LoginUseCase::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = KycStatusFetcherFactory()
            val definition = an0(
                qualifier,
                KycStatusFetcher::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = NotificationRepositoryFactory(1)
            val definition = an0(qualifier, NotificationRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = StoreHolderFactory(1)
            val definition = an0(
                qualifier,
                StoreHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = MessageInboxRepositoryFactory(1)
            val definition = an0(qualifier, MessageInboxRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PersonalDataReceiverFactory(1)
            val definition = an0(
                qualifier,
                PersonalDataReceiver::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RegisterResultMapperFactory(1)
            val definition = an0(
                qualifier,
                RegisterResultMapper::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DeviceInfoProviderFactory(1)
            val definition = an0(qualifier, DeviceInfoProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LocaleProviderFactory(1)
            val definition = an0(qualifier, LocaleProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CurrencyFormatterFactory(1)
            val definition = an0(qualifier, CurrencyFormatter::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CountryRepositoryFactory(1)
            val definition = an0(qualifier, CountryRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DokobitSessionPollerFactory(1)
            val definition = an0(
                qualifier,
                DokobitSessionPoller::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DocumentUploadUseCaseFactory(1)
            val definition = an0(qualifier, DocumentUploadUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = IdentityVerificationUseCaseFactory(1)
            val definition = an0(qualifier, IdentityVerificationUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = StringProviderFactory(1)
            val definition = an0(
                qualifier,
                StringProvider::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ConsentRepositoryFactory(1)
            val definition = an0(qualifier, ConsentRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ProviderHolderFactory(1)
            val definition = an0(
                qualifier,
                ProviderHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = TermsRepositoryFactory()
            val definition = an0(qualifier, TermsRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = BannerRepositoryFactory(1)
            val definition = an0(qualifier, BannerRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = Repository3Factory(1)
            val definition = an0(
                qualifier,
                Repository3::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = JackpotRepositoryFactory(1)
            val definition = an0(qualifier, JackpotRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = TournamentRepositoryFactory(1)
            val definition = an0(qualifier, TournamentRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = FavoriteGamesRepositoryFactory(1)
            val definition = an0(qualifier, FavoriteGamesRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = GameSearchUseCaseFactory()
            val definition = an0(qualifier, GameSearchUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = GameHistoryRepositoryFactory()
            val definition = an0(qualifier, GameHistoryRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ReportRepositoryFactory()
            val definition = an0(qualifier, ReportRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PinRepositoryFactory()
            val definition = an0(qualifier, PinRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = BiometricAuthenticatorFactory()
            val definition = an0(qualifier, BiometricAuthenticator::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PasswordValidatorFactory(1)
            val definition = an0(qualifier, PasswordValidator::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = EmailValidatorFactory()
            val definition = an0(qualifier, EmailValidator::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PhoneNumberValidatorFactory()
            val definition = an0(qualifier, PhoneNumberValidator::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AddressRepositoryFactory(2)
            val definition = an0(qualifier, AddressRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SyncViewModelFactory(2)
            val definition = an0(
                qualifier,
                SyncViewModel::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = StateMachineFactory(2)
            val definition = an0(
                qualifier,
                StateMachine::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ConfigHolder4Factory(1)
            val definition = an0(
                qualifier,
                ConfigHolder4::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PersonalInfoSourceFactory(1)
            val definition = an0(
                qualifier,
                PersonalInfoSource::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ProfileRepositoryFactory(1)
            val definition = an0(qualifier, ProfileRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = KeyedItemLoaderFactory(1, 0.toByte())
            val definition = an0(
                qualifier,
                KeyedItemLoader::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SettingsRepositoryFactory(1)
            val definition = an0(qualifier, SettingsRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ThemeRepositoryFactory(1)
            val definition = an0(qualifier, ThemeRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LanguageRepositoryFactory(1)
            val definition = an0(qualifier, LanguageRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DeepLinkHandlerFactory(2)
            val definition = an0(qualifier, DeepLinkHandler::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PushTokenRepositoryFactory(2)
            val definition = an0(qualifier, PushTokenRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ViewModel5Factory(2)
            val definition = an0(
                qualifier,
                ViewModel5::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SourceHolderFactory(2)
            val definition = an0(
                qualifier,
                SourceHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AnalyticsTrackerFactory(2)
            val definition = an0(qualifier, AnalyticsTracker::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = FeatureFlagRepositoryFactory(2)
            val definition = an0(qualifier, FeatureFlagRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RemoteConfigRepositoryFactory(2)
            val definition = an0(qualifier, RemoteConfigRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CacheCleanerFactory(2)
            val definition = an0(qualifier, CacheCleaner::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ConnectivityMonitorFactory(2)
            val definition = an0(qualifier, ConnectivityMonitor::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ServerTimeProviderFactory(2)
            val definition = an0(qualifier, ServerTimeProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DateFormatterFactory(2, 0.toByte())
            val definition = an0(qualifier, DateFormatter::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CountdownTimerFactory(2)
            val definition = an0(qualifier, CountdownTimer::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PermissionCheckerFactory(2)
            val definition = an0(qualifier, PermissionChecker::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LocationProviderFactory(2)
            val definition = an0(qualifier, LocationProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CameraLauncherFactory(2)
            val definition = an0(qualifier, CameraLauncher::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = FileStorageFactory(2)
            val definition = an0(qualifier, FileStorage::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ImageLoaderFactory(2)
            val definition = an0(qualifier, ImageLoader::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AppVersionCheckerFactory(2)
            val definition = an0(qualifier, AppVersionChecker::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = MaintenanceCheckerFactory(2)
            val definition = an0(qualifier, MaintenanceChecker::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CallbackHolderFactory(2)
            val definition = an0(
                qualifier,
                CallbackHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ErrorMessageMapperFactory(2)
            val definition = an0(qualifier, ErrorMessageMapper::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = NavigationRouterFactory(2)
            val definition = an0(qualifier, NavigationRouter::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ScreenTrackerFactory(2, 0.toByte())
            val definition = an0(qualifier, ScreenTracker::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = MenuRepositoryFactory(2)
            val definition = an0(qualifier, MenuRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = BadgeCounterFactory(2)
            val definition = an0(qualifier, BadgeCounter::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SupportChatRepositoryFactory(2)
            val definition = an0(qualifier, SupportChatRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = FeedbackRepositoryFactory(2)
            val definition = an0(qualifier, FeedbackRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RatingPromptManagerFactory(2, 0.toByte())
            val definition = an0(qualifier, RatingPromptManager::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CookieConsentManagerFactory(2)
            val definition = an0(qualifier, CookieConsentManager::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = WebUrlBuilderFactory(2)
            val definition = an0(qualifier, WebUrlBuilder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DeferredLauncherFactory(2, 0.toByte())
            val definition = an0(
                qualifier,
                DeferredLauncher::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = BrowserLauncherFactory(2)
            val definition = an0(qualifier, BrowserLauncher::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AuthHolderFactory(1)
            val definition = an0(qualifier, AuthHolder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RepositoryHolder5Factory(1)
            val definition = an0(
                qualifier,
                RepositoryHolder5::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CardRepositoryFactory(1)
            val definition = an0(qualifier, CardRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = NonNullHolderFactory(1)
            val definition = an0(
                qualifier,
                NonNullHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ConflictTolerantCallFactory(2)
            val definition = an0(
                qualifier,
                ConflictTolerantCall::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        // This block does not bind the factory's own name. PairProviderFactory is registered under
        // AppConfig, which is the type its invoke builds.
        run {
            val qualifier = xu8.a.a()
            val factory = PairProviderFactory()
            // The class literal here must stay AppConfig. Lookups for AppConfig are matched
            // against this class, not against the factory's name.
            val definition = an0(qualifier, AppConfig::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LoginUseCase2Factory(1, 0.toByte())
            val definition = an0(
                qualifier,
                LoginUseCase2::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ErrorTranslationKeysFactory(1)
            val definition = an0(
                qualifier,
                ErrorTranslationKeys::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = BooleanLoaderFactory(2)
            val definition = an0(
                qualifier,
                BooleanLoader::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccountInfoHolderFactory(1)
            val definition = an0(qualifier, AccountInfoHolder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LoginWithStoredPasswordFactory(1)
            val definition = an0(
                qualifier,
                LoginWithStoredPassword::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = VolleyCacheDirectoryFactory(1)
            val definition = an0(
                qualifier,
                VolleyCacheDirectory::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = BankAccountRepositoryFactory(1)
            val definition = an0(qualifier, BankAccountRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ValueHolder4Factory()
            val definition = an0(
                qualifier,
                ValueHolder4::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ReceiptRepositoryFactory()
            val definition = an0(qualifier, ReceiptRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = StatementRepositoryFactory()
            val definition = an0(qualifier, StatementRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = TaxCalculatorFactory(1, 0.toByte())
            val definition = an0(qualifier, TaxCalculator::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = FeeCalculatorFactory()
            val definition = an0(qualifier, FeeCalculator::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = FlowHolderFactory()
            val definition = an0(
                qualifier,
                FlowHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = OddsFormatterFactory()
            val definition = an0(qualifier, OddsFormatter::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CoordinatorHolderFactory()
            val definition = an0(
                qualifier,
                CoordinatorHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SportsRepositoryFactory(1)
            val definition = an0(qualifier, SportsRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PaymentProcessorFactory(0)
            val definition = an0(
                qualifier,
                PaymentProcessor::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AmountValidatorFactory(1)
            val definition = an0(
                qualifier,
                AmountValidator::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = EventRepositoryFactory(1)
            val definition = an0(qualifier, EventRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = MarketRepositoryFactory(2)
            val definition = an0(qualifier, MarketRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccountDetailsHolderFactory(2)
            val definition = an0(
                qualifier,
                AccountDetailsHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = NonNullDelegateFactory(2)
            val definition = an0(
                qualifier,
                NonNullDelegate::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CouponRepositoryFactory(2, 0.toByte())
            val definition = an0(qualifier, CouponRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = TicketRepositoryFactory(1, 0.toByte())
            val definition = an0(qualifier, TicketRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CashoutUseCaseFactory(1)
            val definition = an0(qualifier, CashoutUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccountReferenceFactory(1)
            val definition = an0(
                qualifier,
                AccountReference::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RewardRepositoryFactory(1)
            val definition = an0(qualifier, RewardRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LoyaltyRepositoryFactory(1)
            val definition = an0(qualifier, LoyaltyRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LevelProgressProviderFactory(1)
            val definition = an0(qualifier, LevelProgressProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = MissionRepositoryFactory(1)
            val definition = an0(qualifier, MissionRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DelegateHolderFactory(1)
            val definition = an0(
                qualifier,
                DelegateHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AchievementRepositoryFactory(1)
            val definition = an0(qualifier, AchievementRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ReferralRepositoryFactory(1)
            val definition = an0(qualifier, ReferralRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = InviteLinkBuilderFactory(1)
            val definition = an0(qualifier, InviteLinkBuilder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AvatarRepositoryFactory(1)
            val definition = an0(qualifier, AvatarRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = WrappedHolderFactory(1)
            val definition = an0(
                qualifier,
                WrappedHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = NicknameValidatorFactory(1)
            val definition = an0(qualifier, NicknameValidator::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ServiceHolder4Factory(1)
            val definition = an0(
                qualifier,
                ServiceHolder4::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RegistrationRepositoryFactory(1)
            val definition = an0(qualifier, RegistrationRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LoginRepositoryFactory(1)
            val definition = an0(qualifier, LoginRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LogoutUseCaseFactory(1)
            val definition = an0(qualifier, LogoutUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SessionRefresherFactory(2)
            val definition = an0(qualifier, SessionRefresher::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ConfigHolder5Factory(2)
            val definition = an0(
                qualifier,
                ConfigHolder5::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = TokenRefresherFactory(1)
            val definition = an0(qualifier, TokenRefresher::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DeviceRegistrationFactory(1)
            val definition = an0(qualifier, DeviceRegistration::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ClockProviderFactory(1)
            val definition = an0(qualifier, ClockProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ConfigHolderFactory(1)
            val definition = an0(
                qualifier,
                ConfigHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = Navigator3Factory(1)
            val definition = an0(qualifier, Navigator3::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = InactivityTrackerFactory(1)
            val definition = an0(qualifier, InactivityTracker::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RepositoryHolder4Factory(1)
            val definition = an0(
                qualifier,
                RepositoryHolder4::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RealityCheckReminderFactory(2)
            val definition = an0(qualifier, RealityCheckReminder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ConfigHolder2Factory(2)
            val definition = an0(
                qualifier,
                ConfigHolder2::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SessionTimeoutWarningsFactory(2)
            val definition = an0(
                qualifier,
                SessionTimeoutWarnings::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SessionHolderFactory(2)
            val definition = an0(
                qualifier,
                SessionHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SelfExclusionRepositoryFactory(2)
            val definition = an0(qualifier, SelfExclusionRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PersonalInfoMapperFactory(2)
            val definition = an0(
                qualifier,
                PersonalInfoMapper::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ProfileFieldsMapperFactory(2)
            val definition = an0(
                qualifier,
                ProfileFieldsMapper::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DepositLimitRepositoryFactory(2, 0.toByte())
            val definition = an0(qualifier, DepositLimitRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            // This is the only factory here built with a first argument of 3. Keep it as it
            // stands.
            val factory = LossLimitRepositoryFactory(3, 0.toByte())
            val definition = an0(qualifier, LossLimitRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SessionLimitRepositoryFactory(2)
            val definition = an0(qualifier, SessionLimitRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = WagerLimitRepositoryFactory(2)
            val definition = an0(qualifier, WagerLimitRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ModifierHolderFactory(1)
            val definition = an0(
                qualifier,
                ModifierHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = NonNullHolder2Factory(1)
            val definition = an0(
                qualifier,
                NonNullHolder2::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ResponsibleGamingRepositoryFactory(1)
            val definition = an0(qualifier, ResponsibleGamingRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = GameLauncherFactory(1)
            val definition = an0(qualifier, GameLauncher::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = Repository6Factory(1)
            val definition = an0(qualifier, Repository6::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = GameCategoryMapperFactory(1)
            val definition = an0(qualifier, GameCategoryMapper::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = GameTileMapperFactory(1)
            val definition = an0(qualifier, GameTileMapper::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LobbyRepositoryFactory(1)
            val definition = an0(qualifier, LobbyRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RecentlyPlayedRepositoryFactory(1)
            val definition = an0(qualifier, RecentlyPlayedRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = WinnersFeedRepositoryFactory(1)
            val definition = an0(qualifier, WinnersFeedRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LiveCasinoRepositoryFactory(1)
            val definition = an0(qualifier, LiveCasinoRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ProviderFilterRepositoryFactory(1)
            val definition = an0(qualifier, ProviderFilterRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SearchHistoryRepositoryFactory(1)
            val definition = an0(qualifier, SearchHistoryRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PaymentMethodRepositoryFactory(1)
            val definition = an0(qualifier, PaymentMethodRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PaymentRedirectHandlerFactory(1)
            val definition = an0(qualifier, PaymentRedirectHandler::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SaveHandlerFactory(1)
            val definition = an0(
                qualifier,
                SaveHandler::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccountServiceFactory(1)
            val definition = an0(
                qualifier,
                AccountService::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = WalletRepositoryFactory(1)
            val definition = an0(qualifier, WalletRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = BonusActivationUseCaseFactory(1)
            val definition = an0(qualifier, BonusActivationUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = FreeSpinsRepositoryFactory(1)
            val definition = an0(qualifier, FreeSpinsRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PromoCodeValidatorFactory(1)
            val definition = an0(qualifier, PromoCodeValidator::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PromotionDataSourceFactory(1)
            val definition = an0(
                qualifier,
                PromotionDataSource::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RepositoryViewModelFactory(1, 0.toByte())
            val definition = an0(
                qualifier,
                RepositoryViewModel::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ValueHolder6Factory(1)
            val definition = an0(
                qualifier,
                ValueHolder6::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ItemHolderFactory(1)
            val definition = an0(qualifier, ItemHolder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = FlowMapperFactory(1)
            val definition = an0(qualifier, FlowMapper::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = MessageMapperFactory(1)
            val definition = an0(qualifier, MessageMapper::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = NotificationSettingsRepositoryFactory(1)
            val definition = an0(qualifier, NotificationSettingsRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RemoteFetchUseCaseFactory(1)
            val definition = an0(
                qualifier,
                RemoteFetchUseCase::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DataSourceHolderFactory(1)
            val definition = an0(
                qualifier,
                DataSourceHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SourceFileFactory(1)
            val definition = an0(qualifier, SourceFile::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = MarketingConsentUseCaseFactory(1)
            val definition = an0(qualifier, MarketingConsentUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = EmailVerificationUseCaseFactory(1)
            val definition = an0(qualifier, EmailVerificationUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RepositoryHolder3Factory(1)
            val definition = an0(
                qualifier,
                RepositoryHolder3::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PhoneVerificationUseCaseFactory(1)
            val definition = an0(qualifier, PhoneVerificationUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DisableAccountUseCaseFactory(1)
            val definition = an0(
                qualifier,
                DisableAccountUseCase::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ThemeSourceHolderFactory(1)
            val definition = an0(
                qualifier,
                ThemeSourceHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = StateHolderWrapperFactory(1, 0.toByte())
            val definition = an0(
                qualifier,
                StateHolderWrapper::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = TwoFactorRepositoryFactory(1)
            val definition = an0(qualifier, TwoFactorRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RepositoryImplFactory(2, 0.toByte())
            val definition = an0(
                qualifier,
                RepositoryImpl::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PasswordChangeUseCaseFactory(1)
            val definition = an0(qualifier, PasswordChangeUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PasswordResetUseCaseFactory(1)
            val definition = an0(qualifier, PasswordResetUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LocationPermissionChecker2Factory(1)
            val definition = an0(
                qualifier,
                LocationPermissionChecker2::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ContextHolder4Factory(1)
            val definition = an0(
                qualifier,
                ContextHolder4::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ValueHolderFactory(1)
            val definition = an0(qualifier, ValueHolder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DelegateHolder3Factory(1)
            val definition = an0(
                qualifier,
                DelegateHolder3::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ScopeWrapperFactory(1)
            val definition = an0(qualifier, ScopeWrapper::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccountClosureUseCaseFactory(1)
            val definition = an0(qualifier, AccountClosureUseCase::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccountStatusProviderFactory(1)
            val definition = an0(qualifier, AccountStatusProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AppStartupInitializerFactory(1)
            val definition = an0(qualifier, AppStartupInitializer::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ForceUpdateCheckerFactory(1)
            val definition = an0(qualifier, ForceUpdateChecker::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = OnboardingRepositoryFactory(1)
            val definition = an0(qualifier, OnboardingRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = NavigatorHolderFactory(1)
            val definition = an0(
                qualifier,
                NavigatorHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AnalyticsServiceFactory(1)
            val definition = an0(
                qualifier,
                AnalyticsService::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = LimitsProviderFactory(1)
            val definition = an0(
                qualifier,
                LimitsProvider::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = TutorialRepositoryFactory(1)
            val definition = an0(qualifier, TutorialRepository::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ClipboardHelperFactory(2, 0.toByte())
            val definition = an0(qualifier, ClipboardHelper::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ShareLinkBuilderFactory(1)
            val definition = an0(qualifier, ShareLinkBuilder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = HapticFeedbackFactory(1)
            val definition = an0(qualifier, HapticFeedback::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SoundSettingsFactory(1)
            val definition = an0(qualifier, SoundSettings::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ConfigHolder3Factory(1)
            val definition = an0(
                qualifier,
                ConfigHolder3::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DependencyHolder2Factory(1)
            val definition = an0(
                qualifier,
                DependencyHolder2::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DisplaySettingsFactory(1)
            val definition = an0(qualifier, DisplaySettings::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccessibilitySettingsFactory(1)
            val definition = an0(qualifier, AccessibilitySettings::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ContextHolder3Factory(1)
            val definition = an0(
                qualifier,
                ContextHolder3::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = StateHolder3Factory(1)
            val definition = an0(
                qualifier,
                StateHolder3::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ViewModelHolder3Factory(1)
            val definition = an0(
                qualifier,
                ViewModelHolder3::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CrashReporterFactory(1)
            val definition = an0(qualifier, CrashReporter::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SourceHolder4Factory(1)
            val definition = an0(
                qualifier,
                SourceHolder4::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = GameViewModelFactory(1)
            val definition = an0(qualifier, GameViewModel::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AppLoggerFactory(1)
            val definition = an0(qualifier, AppLogger::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PerformanceMonitorFactory(1)
            val definition = an0(qualifier, PerformanceMonitor::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SyncActionFactory(1)
            val definition = an0(qualifier, SyncAction::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = NetworkErrorHandlerFactory(1)
            val definition = an0(qualifier, NetworkErrorHandler::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RequestHeaderProviderFactory(1)
            val definition = an0(qualifier, RequestHeaderProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SettingsHolder2Factory(1)
            val definition = an0(
                qualifier,
                SettingsHolder2::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ProviderHolder2Factory(1)
            val definition = an0(
                qualifier,
                ProviderHolder2::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ServiceHolder2Factory(1)
            val definition = an0(
                qualifier,
                ServiceHolder2::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CategoryRepositoryFactory(1)
            val definition = an0(
                qualifier,
                CategoryRepository::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = UserAgentProviderFactory(1)
            val definition = an0(qualifier, UserAgentProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = RetryTaskFactory(1)
            val definition = an0(qualifier, RetryTask::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = PinCooldownTimerFactory(1)
            val definition = an0(
                qualifier,
                PinCooldownTimer::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = CertificateProviderFactory(1)
            val definition = an0(qualifier, CertificateProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = SettingsHolderFactory(1)
            val definition = an0(
                qualifier,
                SettingsHolder::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ApiEndpointProviderFactory(1)
            val definition = an0(qualifier, ApiEndpointProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = DataHolderFactory()
            val definition = an0(qualifier, DataHolder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = ActionUseCaseFactory(1)
            val definition = an0(
                qualifier,
                ActionUseCase::class,
                null,
                factory,
                kind,
                wo1.f()
            )
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = AccountStateHolderFactory(1)
            val definition = an0(qualifier, AccountStateHolder::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
        run {
            val qualifier = xu8.a.a()
            val factory = EnvironmentProviderFactory(1)
            val definition = an0(qualifier, EnvironmentProvider::class, null, factory, kind, wo1.f())
            module.a(vu3(definition))
        }
    }
}
