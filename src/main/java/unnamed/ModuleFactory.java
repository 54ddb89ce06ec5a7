package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Factory function whose behaviour is chosen by kind: 0 builds HomeViewModel, 1 builds
 * HolderOfValue, and any other value builds UserSessionRepository.
 */
public final class ModuleFactory implements Function2 {
    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object viewModelOwner, Object contextHolder) {
        // The cast arguments are always a ViewModelOwner and a ContextHolder6; a mismatched caller
        // fails with ClassCastException before any lookup runs.
        switch (this.kind) {
            case 0:
                Scope module = (Scope) viewModelOwner;
                ParametersHolder startup = (ParametersHolder) contextHolder;
                // SessionSettings comes through ServiceLocator with the startup holder rather than
                // a plain get, so it is the one dependency that can depend on the parameters
                // passed in.
                SessionSettings sessionSettings = (SessionSettings) ServiceLocator.resolveDependency(module, startup, SessionSettings.class, null, null);
                TimeoutTracker timeoutTracker = (TimeoutTracker) module.get(Reflection.getOrCreateKotlinClass(TimeoutTracker.class), null, null);
                StateHolderWrapper stateHolderWrapper = (StateHolderWrapper) module.get(Reflection.getOrCreateKotlinClass(StateHolderWrapper.class), null, null);
                PopupQueue popupQueue = (PopupQueue) module.get(Reflection.getOrCreateKotlinClass(PopupQueue.class), null, null);
                StateFlowMapper stateFlowMapper = (StateFlowMapper) module.get(Reflection.getOrCreateKotlinClass(StateFlowMapper.class), null, null);
                DelegateHolder3 delegateHolder3 = (DelegateHolder3) module.get(Reflection.getOrCreateKotlinClass(DelegateHolder3.class), null, null);
                ValueHolder valueHolder = (ValueHolder) module.get(Reflection.getOrCreateKotlinClass(ValueHolder.class), null, null);
                NavigationEvents navigationEvents = (NavigationEvents) module.get(Reflection.getOrCreateKotlinClass(NavigationEvents.class), null, null);
                LocalStorage localStorage = (LocalStorage) module.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null);
                ScreenTracker screenTracker = (ScreenTracker) module.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null);
                // AppCoroutineScope is the only lookup with a qualifier; the "MAIN" name selects
                // one binding among several of the same type, and dropping it would resolve a
                // different or missing binding.
                AppCoroutineScope appCoroutineScope = (AppCoroutineScope) module.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("MAIN"), null);
                SessionRepository sessionRepository = (SessionRepository) module.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null);
                ScreenHolder screenHolder = (ScreenHolder) module.get(Reflection.getOrCreateKotlinClass(ScreenHolder.class), null, null);
                Clock clock = (Clock) module.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null);
                UiConfig uiConfig = (UiConfig) module.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null);
                DataProvider dataProvider = (DataProvider) module.get(Reflection.getOrCreateKotlinClass(DataProvider.class), null, null);
                Logger logger = (Logger) module.get(Reflection.getOrCreateKotlinClass(Logger.class), null, null);
                AppDispatchers appDispatchers = (AppDispatchers) module.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null);
                ErrorReporter errorReporter = (ErrorReporter) module.get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
                LongSlot longSlot = (LongSlot) module.get(Reflection.getOrCreateKotlinClass(LongSlot.class), null, null);
                AnalyticsTracker2 analyticsTracker2 = (AnalyticsTracker2) module.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null, null);
                StateProvider stateProvider = (StateProvider) module.get(Reflection.getOrCreateKotlinClass(StateProvider.class), null, null);
                StringCallback stringCallback = (StringCallback) module.get(Reflection.getOrCreateKotlinClass(StringCallback.class), null, null);
                PaymentEvents paymentEvents = (PaymentEvents) module.get(Reflection.getOrCreateKotlinClass(PaymentEvents.class), null, null);
                FlowController flowController = (FlowController) module.get(Reflection.getOrCreateKotlinClass(FlowController.class), null, null);
                KeyValueStore keyValueStore = (KeyValueStore) module.get(Reflection.getOrCreateKotlinClass(KeyValueStore.class), null, null);
                FlowMapper flowMapper = (FlowMapper) module.get(Reflection.getOrCreateKotlinClass(FlowMapper.class), null, null);
                Preferences preferences = (Preferences) module.get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
                PopoverRules popoverRules = (PopoverRules) module.get(Reflection.getOrCreateKotlinClass(PopoverRules.class), null, null);
                DeepLinkProvider deepLinkHandler = (DeepLinkProvider) module.get(Reflection.getOrCreateKotlinClass(DeepLinkProvider.class), null, null);
                Analytics analytics = (Analytics) module.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
                UserSessionRepository userSessionRepository = (UserSessionRepository) module.get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                RemoteFetchUseCase remoteFetchUseCase = (RemoteFetchUseCase) module.get(Reflection.getOrCreateKotlinClass(RemoteFetchUseCase.class), null, null);
                ContentState contentState = (ContentState) module.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null);
                DelegateHolder2 delegateHolder2 = (DelegateHolder2) module.get(Reflection.getOrCreateKotlinClass(DelegateHolder2.class), null, null);
                SourceHolder6 sourceHolder6 = (SourceHolder6) module.get(Reflection.getOrCreateKotlinClass(SourceHolder6.class), null, null);
                Navigation navigation = (Navigation) module.get(Reflection.getOrCreateKotlinClass(Navigation.class), null, null);
                DeferredLauncher deferredLauncher = (DeferredLauncher) module.get(Reflection.getOrCreateKotlinClass(DeferredLauncher.class), null, null);
                ToastController toastController = (ToastController) module.get(Reflection.getOrCreateKotlinClass(ToastController.class), null, null);
                Notifier notifier = (Notifier) module.get(Reflection.getOrCreateKotlinClass(Notifier.class), null, null);
                SyncAction syncAction = (SyncAction) module.get(Reflection.getOrCreateKotlinClass(SyncAction.class), null, null);
                Navigator3 navigator3 = (Navigator3) module.get(Reflection.getOrCreateKotlinClass(Navigator3.class), null, null);
                AmountFormatter amountFormatter = (AmountFormatter) module.get(Reflection.getOrCreateKotlinClass(AmountFormatter.class), null, null);
                AccountDataHolder accountDataHolder = (AccountDataHolder) module.get(Reflection.getOrCreateKotlinClass(AccountDataHolder.class), null, null);
                AccountService accountService = (AccountService) module.get(Reflection.getOrCreateKotlinClass(AccountService.class), null, null);
                ConfigHolder5 configHolder5 = (ConfigHolder5) module.get(Reflection.getOrCreateKotlinClass(ConfigHolder5.class), null, null);
                // The validator state source, which the first commit's lobby took as ResourceProvider
                // (UserValidatorStateSource implemented it); the build binds it as ConfigRepository.
                ConfigRepository resourceProvider = (ConfigRepository) module.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null);
                Timer timer = (Timer) module.get(Reflection.getOrCreateKotlinClass(Timer.class), null, null);
                HomeStateSource homeStateSource = (HomeStateSource) module.get(Reflection.getOrCreateKotlinClass(HomeStateSource.class), null, null);
                LongCallback longCallback = (LongCallback) module.get(Reflection.getOrCreateKotlinClass(LongCallback.class), null, null);
                SystemInfo systemInfo = (SystemInfo) module.get(Reflection.getOrCreateKotlinClass(SystemInfo.class), null, null);
                Initializable initializable = (Initializable) module.get(Reflection.getOrCreateKotlinClass(Initializable.class), null, null);
                SessionEvents sessionEvents = (SessionEvents) module.get(Reflection.getOrCreateKotlinClass(SessionEvents.class), null, null);
                PopoverStateHolder popoverStateHolder = (PopoverStateHolder) module.get(Reflection.getOrCreateKotlinClass(PopoverStateHolder.class), null, null);
                PopoverProvider popoverProvider = (PopoverProvider) module.get(Reflection.getOrCreateKotlinClass(PopoverProvider.class), null, null);
                LocaleProvider localeProvider = (LocaleProvider) module.get(Reflection.getOrCreateKotlinClass(LocaleProvider.class), null, null);
                ExitHandler exitHandler = (ExitHandler) module.get(Reflection.getOrCreateKotlinClass(ExitHandler.class), null, null);
                Scheduler scheduler = (Scheduler) module.get(Reflection.getOrCreateKotlinClass(Scheduler.class), null, null);
                SuspendableSource suspendableSource = (SuspendableSource) module.get(Reflection.getOrCreateKotlinClass(SuspendableSource.class), null, null);
                SettingsSyncSource settingsSyncSource = (SettingsSyncSource) module.get(Reflection.getOrCreateKotlinClass(SettingsSyncSource.class), null, null);
                ScopeProvider scopeProvider = (ScopeProvider) module.get(Reflection.getOrCreateKotlinClass(ScopeProvider.class), null, null);
                SessionTimeoutWarnings sessionTimeoutWarnings = (SessionTimeoutWarnings) module.get(Reflection.getOrCreateKotlinClass(SessionTimeoutWarnings.class), null, null);
                KeyboardState keyboardState = (KeyboardState) module.get(Reflection.getOrCreateKotlinClass(KeyboardState.class), null, null);
                NavigationStack navigationStack = (NavigationStack) module.get(Reflection.getOrCreateKotlinClass(NavigationStack.class), null, null);
                ScreenStateOwner screenStateOwner = (ScreenStateOwner) module.get(Reflection.getOrCreateKotlinClass(ScreenStateOwner.class), null, null);
                Stateful stateful = (Stateful) module.get(Reflection.getOrCreateKotlinClass(Stateful.class), null, null);
                // Constructor order differs from lookup order (appCoroutineScope, longCallback,
                // sessionEvents and others sit elsewhere), so arguments must be matched to the
                // HomeViewModel signature by position, not by the lines above.
                return new HomeViewModel(sessionSettings, timeoutTracker, stateHolderWrapper, popupQueue, stateFlowMapper, delegateHolder3, valueHolder, navigationEvents, localStorage, screenTracker, sessionRepository, screenHolder, clock, uiConfig, dataProvider, appCoroutineScope, logger, appDispatchers, errorReporter, longSlot, analyticsTracker2, stateProvider, stringCallback, longCallback, systemInfo, paymentEvents, flowController, keyValueStore, flowMapper, preferences, popoverRules, deepLinkHandler, analytics, userSessionRepository, remoteFetchUseCase, contentState, delegateHolder2, sourceHolder6, navigation, deferredLauncher, toastController, notifier, syncAction, navigator3, amountFormatter, accountDataHolder, accountService, sessionEvents, configHolder5, resourceProvider, timer, homeStateSource, initializable, popoverStateHolder, popoverProvider, sessionTimeoutWarnings, scopeProvider, navigationStack, localeProvider, exitHandler, scheduler, suspendableSource, settingsSyncSource, keyboardState, screenStateOwner, stateful);
            case 1:
                Scope holderScope = (Scope) viewModelOwner;
                ParametersHolder holderParameters = (ParametersHolder) contextHolder;
                // The holder argument is cast but never used; only CategoryDataSource is resolved.
                return new HolderOfValue((CategoryDataSource) holderScope.get(Reflection.getOrCreateKotlinClass(CategoryDataSource.class), null, null));
            default:
                Scope repositoryScope = (Scope) viewModelOwner;
                ParametersHolder repositoryParameters = (ParametersHolder) contextHolder;
                // Fallback branch for every kind other than 0 and 1, including negative values.
                return new UserSessionRepository((AccountRepository) repositoryScope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (CurrencyRepository) repositoryScope.get(Reflection.getOrCreateKotlinClass(CurrencyRepository.class), null, null));
        }
    }
}
