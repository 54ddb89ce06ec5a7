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
                TimeoutTracker timeoutTracker = (TimeoutTracker) module.get(null, null, Reflection.getOrCreateKotlinClass(TimeoutTracker.class));
                StateHolderWrapper stateHolderWrapper = (StateHolderWrapper) module.get(null, null, Reflection.getOrCreateKotlinClass(StateHolderWrapper.class));
                PopupQueue popupQueue = (PopupQueue) module.get(null, null, Reflection.getOrCreateKotlinClass(PopupQueue.class));
                StateFlowMapper stateFlowMapper = (StateFlowMapper) module.get(null, null, Reflection.getOrCreateKotlinClass(StateFlowMapper.class));
                DelegateHolder3 delegateHolder3 = (DelegateHolder3) module.get(null, null, Reflection.getOrCreateKotlinClass(DelegateHolder3.class));
                ValueHolder valueHolder = (ValueHolder) module.get(null, null, Reflection.getOrCreateKotlinClass(ValueHolder.class));
                NavigationEvents navigationEvents = (NavigationEvents) module.get(null, null, Reflection.getOrCreateKotlinClass(NavigationEvents.class));
                LocalStorage localStorage = (LocalStorage) module.get(null, null, Reflection.getOrCreateKotlinClass(LocalStorage.class));
                ScreenTracker screenTracker = (ScreenTracker) module.get(null, null, Reflection.getOrCreateKotlinClass(ScreenTracker.class));
                // AppCoroutineScope is the only lookup with a qualifier; the "MAIN" name selects
                // one binding among several of the same type, and dropping it would resolve a
                // different or missing binding.
                AppCoroutineScope appCoroutineScope = (AppCoroutineScope) module.get(null, new StringValue("MAIN"), Reflection.getOrCreateKotlinClass(AppCoroutineScope.class));
                SessionRepository sessionRepository = (SessionRepository) module.get(null, null, Reflection.getOrCreateKotlinClass(SessionRepository.class));
                ScreenHolder screenHolder = (ScreenHolder) module.get(null, null, Reflection.getOrCreateKotlinClass(ScreenHolder.class));
                Clock clock = (Clock) module.get(null, null, Reflection.getOrCreateKotlinClass(Clock.class));
                UiConfig uiConfig = (UiConfig) module.get(null, null, Reflection.getOrCreateKotlinClass(UiConfig.class));
                DataProvider dataProvider = (DataProvider) module.get(null, null, Reflection.getOrCreateKotlinClass(DataProvider.class));
                Logger logger = (Logger) module.get(null, null, Reflection.getOrCreateKotlinClass(Logger.class));
                AppDispatchers appDispatchers = (AppDispatchers) module.get(null, null, Reflection.getOrCreateKotlinClass(AppDispatchers.class));
                ErrorReporter errorReporter = (ErrorReporter) module.get(null, null, Reflection.getOrCreateKotlinClass(ErrorReporter.class));
                LongSlot longSlot = (LongSlot) module.get(null, null, Reflection.getOrCreateKotlinClass(LongSlot.class));
                AnalyticsTracker2 analyticsTracker2 = (AnalyticsTracker2) module.get(null, null, Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class));
                StateProvider stateProvider = (StateProvider) module.get(null, null, Reflection.getOrCreateKotlinClass(StateProvider.class));
                StringCallback stringCallback = (StringCallback) module.get(null, null, Reflection.getOrCreateKotlinClass(StringCallback.class));
                PaymentEvents paymentEvents = (PaymentEvents) module.get(null, null, Reflection.getOrCreateKotlinClass(PaymentEvents.class));
                FlowController flowController = (FlowController) module.get(null, null, Reflection.getOrCreateKotlinClass(FlowController.class));
                KeyValueStore keyValueStore = (KeyValueStore) module.get(null, null, Reflection.getOrCreateKotlinClass(KeyValueStore.class));
                FlowMapper flowMapper = (FlowMapper) module.get(null, null, Reflection.getOrCreateKotlinClass(FlowMapper.class));
                Preferences preferences = (Preferences) module.get(null, null, Reflection.getOrCreateKotlinClass(Preferences.class));
                PopoverRules popoverRules = (PopoverRules) module.get(null, null, Reflection.getOrCreateKotlinClass(PopoverRules.class));
                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) module.get(null, null, Reflection.getOrCreateKotlinClass(DeepLinkHandler.class));
                Analytics analytics = (Analytics) module.get(null, null, Reflection.getOrCreateKotlinClass(Analytics.class));
                UserSessionRepository userSessionRepository = (UserSessionRepository) module.get(null, null, Reflection.getOrCreateKotlinClass(UserSessionRepository.class));
                RemoteFetchUseCase remoteFetchUseCase = (RemoteFetchUseCase) module.get(null, null, Reflection.getOrCreateKotlinClass(RemoteFetchUseCase.class));
                ContentState contentState = (ContentState) module.get(null, null, Reflection.getOrCreateKotlinClass(ContentState.class));
                DelegateHolder2 delegateHolder2 = (DelegateHolder2) module.get(null, null, Reflection.getOrCreateKotlinClass(DelegateHolder2.class));
                SourceHolder6 sourceHolder6 = (SourceHolder6) module.get(null, null, Reflection.getOrCreateKotlinClass(SourceHolder6.class));
                Navigation navigation = (Navigation) module.get(null, null, Reflection.getOrCreateKotlinClass(Navigation.class));
                DeferredLauncher deferredLauncher = (DeferredLauncher) module.get(null, null, Reflection.getOrCreateKotlinClass(DeferredLauncher.class));
                ToastController toastController = (ToastController) module.get(null, null, Reflection.getOrCreateKotlinClass(ToastController.class));
                Notifier notifier = (Notifier) module.get(null, null, Reflection.getOrCreateKotlinClass(Notifier.class));
                SyncAction syncAction = (SyncAction) module.get(null, null, Reflection.getOrCreateKotlinClass(SyncAction.class));
                Navigator3 navigator3 = (Navigator3) module.get(null, null, Reflection.getOrCreateKotlinClass(Navigator3.class));
                AmountFormatter amountFormatter = (AmountFormatter) module.get(null, null, Reflection.getOrCreateKotlinClass(AmountFormatter.class));
                AccountDataHolder accountDataHolder = (AccountDataHolder) module.get(null, null, Reflection.getOrCreateKotlinClass(AccountDataHolder.class));
                AccountService accountService = (AccountService) module.get(null, null, Reflection.getOrCreateKotlinClass(AccountService.class));
                ConfigHolder5 configHolder5 = (ConfigHolder5) module.get(null, null, Reflection.getOrCreateKotlinClass(ConfigHolder5.class));
                ResourceProvider resourceProvider = (ResourceProvider) module.get(null, null, Reflection.getOrCreateKotlinClass(ResourceProvider.class));
                Timer timer = (Timer) module.get(null, null, Reflection.getOrCreateKotlinClass(Timer.class));
                HomeStateSource homeStateSource = (HomeStateSource) module.get(null, null, Reflection.getOrCreateKotlinClass(HomeStateSource.class));
                LongCallback longCallback = (LongCallback) module.get(null, null, Reflection.getOrCreateKotlinClass(LongCallback.class));
                SystemInfo systemInfo = (SystemInfo) module.get(null, null, Reflection.getOrCreateKotlinClass(SystemInfo.class));
                Initializable initializable = (Initializable) module.get(null, null, Reflection.getOrCreateKotlinClass(Initializable.class));
                SessionEvents sessionEvents = (SessionEvents) module.get(null, null, Reflection.getOrCreateKotlinClass(SessionEvents.class));
                PopoverStateHolder popoverStateHolder = (PopoverStateHolder) module.get(null, null, Reflection.getOrCreateKotlinClass(PopoverStateHolder.class));
                PopoverProvider popoverProvider = (PopoverProvider) module.get(null, null, Reflection.getOrCreateKotlinClass(PopoverProvider.class));
                LocaleProvider localeProvider = (LocaleProvider) module.get(null, null, Reflection.getOrCreateKotlinClass(LocaleProvider.class));
                ExitHandler exitHandler = (ExitHandler) module.get(null, null, Reflection.getOrCreateKotlinClass(ExitHandler.class));
                Scheduler scheduler = (Scheduler) module.get(null, null, Reflection.getOrCreateKotlinClass(Scheduler.class));
                SuspendableSource suspendableSource = (SuspendableSource) module.get(null, null, Reflection.getOrCreateKotlinClass(SuspendableSource.class));
                SettingsSyncSource settingsSyncSource = (SettingsSyncSource) module.get(null, null, Reflection.getOrCreateKotlinClass(SettingsSyncSource.class));
                ScopeProvider scopeProvider = (ScopeProvider) module.get(null, null, Reflection.getOrCreateKotlinClass(ScopeProvider.class));
                SessionTimeoutWarnings sessionTimeoutWarnings = (SessionTimeoutWarnings) module.get(null, null, Reflection.getOrCreateKotlinClass(SessionTimeoutWarnings.class));
                KeyboardState keyboardState = (KeyboardState) module.get(null, null, Reflection.getOrCreateKotlinClass(KeyboardState.class));
                NavigationStack navigationStack = (NavigationStack) module.get(null, null, Reflection.getOrCreateKotlinClass(NavigationStack.class));
                ScreenStateOwner screenStateOwner = (ScreenStateOwner) module.get(null, null, Reflection.getOrCreateKotlinClass(ScreenStateOwner.class));
                Stateful stateful = (Stateful) module.get(null, null, Reflection.getOrCreateKotlinClass(Stateful.class));
                // Constructor order differs from lookup order (appCoroutineScope, longCallback,
                // sessionEvents and others sit elsewhere), so arguments must be matched to the
                // HomeViewModel signature by position, not by the lines above.
                return new HomeViewModel(sessionSettings, timeoutTracker, stateHolderWrapper, popupQueue, stateFlowMapper, delegateHolder3, valueHolder, navigationEvents, localStorage, screenTracker, sessionRepository, screenHolder, clock, uiConfig, dataProvider, appCoroutineScope, logger, appDispatchers, errorReporter, longSlot, analyticsTracker2, stateProvider, stringCallback, longCallback, systemInfo, paymentEvents, flowController, keyValueStore, flowMapper, preferences, popoverRules, deepLinkHandler, analytics, userSessionRepository, remoteFetchUseCase, contentState, delegateHolder2, sourceHolder6, navigation, deferredLauncher, toastController, notifier, syncAction, navigator3, amountFormatter, accountDataHolder, accountService, sessionEvents, configHolder5, resourceProvider, timer, homeStateSource, initializable, popoverStateHolder, popoverProvider, sessionTimeoutWarnings, scopeProvider, navigationStack, localeProvider, exitHandler, scheduler, suspendableSource, settingsSyncSource, keyboardState, screenStateOwner, stateful);
            case 1:
                Scope viewModelOwner2 = (Scope) viewModelOwner;
                ParametersHolder contextHolder2 = (ParametersHolder) contextHolder;
                // The holder argument is cast but never used; only CategoryDataSource is resolved.
                return new HolderOfValue((CategoryDataSource) viewModelOwner2.get(null, null, Reflection.getOrCreateKotlinClass(CategoryDataSource.class)));
            default:
                Scope viewModelOwner3 = (Scope) viewModelOwner;
                ParametersHolder contextHolder3 = (ParametersHolder) contextHolder;
                // Fallback branch for every kind other than 0 and 1, including negative values.
                return new UserSessionRepository((AccountRepository) viewModelOwner3.get(null, null, Reflection.getOrCreateKotlinClass(AccountRepository.class)), (CurrencyRepository) viewModelOwner3.get(null, null, Reflection.getOrCreateKotlinClass(CurrencyRepository.class)));
        }
    }
}
