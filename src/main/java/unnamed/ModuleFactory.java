/*
 * Koin definition body shared by three registrations and told apart by kind. Kind 0 resolves a
 * long list of dependencies from the Scope and passes them into a new HomeViewModel. Kind 1 wraps
 * the scope's CategoryDataSource in a HolderOfValue. Every other kind builds a
 * UserSessionRepository from the scope's AccountRepository and CurrencyRepository. The instance
 * keeps no state besides kind, so each invoke resolves its dependencies afresh and returns a new
 * object.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactory implements Function2 {
    /**
     * Fixed at construction and read on every invoke. Only 0 and 1 are matched, so an unlisted
     * kind such as 2 or -1 yields a UserSessionRepository rather than an exception.
     */
    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Nothing is cached here: every call performs all the lookups of its branch and constructs a
     * new object, so any sharing of results has to come from how the scope holds the dependencies.
     */
    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        // The arguments are always a Scope and a ParametersHolder; a mismatched caller fails with
        // ClassCastException before any lookup runs.
        switch (this.kind) {
            // Every lookup in this branch finishes before HomeViewModel's constructor runs. If one
            // throws, for example because the scope has no definition for that type, the exception
            // leaves invoke and nothing is constructed, even though the earlier lookups have
            // already run.
            case 0: {
                Scope scope = (Scope) scopeArg;
                ParametersHolder params = (ParametersHolder) parametersArg;
                // SessionSettings comes through ServiceLocator with the parameters rather than
                // a plain get, so it is the one dependency that can depend on the parameters
                // passed in.
                SessionSettings sessionSettings = (SessionSettings) ServiceLocator.resolveDependency(scope, params, SessionSettings.class, null, null);
                // From here on each get passes a null qualifier and null parameters. It therefore
                // picks the scope's unqualified definition for the requested class and hands it no
                // parameters; the one exception is the AppCoroutineScope lookup below.
                TimeoutTracker timeoutTracker = (TimeoutTracker) scope.get(Reflection.getOrCreateKotlinClass(TimeoutTracker.class), null, null);
                StateHolderWrapper stateHolderWrapper = (StateHolderWrapper) scope.get(Reflection.getOrCreateKotlinClass(StateHolderWrapper.class), null, null);
                PopupQueue popupQueue = (PopupQueue) scope.get(Reflection.getOrCreateKotlinClass(PopupQueue.class), null, null);
                // StateFlowMapper is the type that WebViewFactory's non-zero kinds construct from
                // a BalanceSource.
                StateFlowMapper stateFlowMapper = (StateFlowMapper) scope.get(Reflection.getOrCreateKotlinClass(StateFlowMapper.class), null, null);
                DelegateHolder3 delegateHolder3 = (DelegateHolder3) scope.get(Reflection.getOrCreateKotlinClass(DelegateHolder3.class), null, null);
                ValueHolder valueHolder = (ValueHolder) scope.get(Reflection.getOrCreateKotlinClass(ValueHolder.class), null, null);
                NavigationEvents navigationEvents = (NavigationEvents) scope.get(Reflection.getOrCreateKotlinClass(NavigationEvents.class), null, null);
                LocalStorage localStorage = (LocalStorage) scope.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null);
                ScreenTracker screenTracker = (ScreenTracker) scope.get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null);
                // The only qualified lookup: StringValue("MAIN") selects the AppCoroutineScope
                // definition registered under that name. Without the qualifier the scope would
                // look for an unqualified AppCoroutineScope, which need not exist or may be a
                // different scope. It is the 11th lookup but is passed 16th to the constructor,
                // after dataProvider.
                AppCoroutineScope appCoroutineScope = (AppCoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("MAIN"), null);
                SessionRepository sessionRepository = (SessionRepository) scope.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null);
                ScreenHolder screenHolder = (ScreenHolder) scope.get(Reflection.getOrCreateKotlinClass(ScreenHolder.class), null, null);
                // Clock and UiConfig are also requested, unqualified, by SetNewPasswordFactory's
                // kind 0, so both view models receive what the scope holds under those types.
                Clock clock = (Clock) scope.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null);
                UiConfig uiConfig = (UiConfig) scope.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null);
                DataProvider dataProvider = (DataProvider) scope.get(Reflection.getOrCreateKotlinClass(DataProvider.class), null, null);
                Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, null);
                AppDispatchers appDispatchers = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null);
                ErrorReporter errorReporter = (ErrorReporter) scope.get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
                LongSlot longSlot = (LongSlot) scope.get(Reflection.getOrCreateKotlinClass(LongSlot.class), null, null);
                AnalyticsTracker2 analyticsTracker2 = (AnalyticsTracker2) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null, null);
                StateProvider stateProvider = (StateProvider) scope.get(Reflection.getOrCreateKotlinClass(StateProvider.class), null, null);
                StringCallback stringCallback = (StringCallback) scope.get(Reflection.getOrCreateKotlinClass(StringCallback.class), null, null);
                PaymentEvents paymentEvents = (PaymentEvents) scope.get(Reflection.getOrCreateKotlinClass(PaymentEvents.class), null, null);
                FlowController flowController = (FlowController) scope.get(Reflection.getOrCreateKotlinClass(FlowController.class), null, null);
                KeyValueStore keyValueStore = (KeyValueStore) scope.get(Reflection.getOrCreateKotlinClass(KeyValueStore.class), null, null);
                FlowMapper flowMapper = (FlowMapper) scope.get(Reflection.getOrCreateKotlinClass(FlowMapper.class), null, null);
                Preferences preferences = (Preferences) scope.get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
                PopoverRules popoverRules = (PopoverRules) scope.get(Reflection.getOrCreateKotlinClass(PopoverRules.class), null, null);
                DeepLinkProvider deepLinkHandler = (DeepLinkProvider) scope.get(Reflection.getOrCreateKotlinClass(DeepLinkProvider.class), null, null);
                Analytics analytics = (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
                // UserSessionRepository is the type this class's default branch builds. Case 0
                // does not call that branch directly but asks the scope, which returns whatever
                // definition is registered for the type.
                UserSessionRepository userSessionRepository = (UserSessionRepository) scope.get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                RemoteFetchUseCase remoteFetchUseCase = (RemoteFetchUseCase) scope.get(Reflection.getOrCreateKotlinClass(RemoteFetchUseCase.class), null, null);
                ContentState contentState = (ContentState) scope.get(Reflection.getOrCreateKotlinClass(ContentState.class), null, null);
                DelegateHolder2 delegateHolder2 = (DelegateHolder2) scope.get(Reflection.getOrCreateKotlinClass(DelegateHolder2.class), null, null);
                SourceHolder6 sourceHolder6 = (SourceHolder6) scope.get(Reflection.getOrCreateKotlinClass(SourceHolder6.class), null, null);
                Navigation navigation = (Navigation) scope.get(Reflection.getOrCreateKotlinClass(Navigation.class), null, null);
                DeferredLauncher deferredLauncher = (DeferredLauncher) scope.get(Reflection.getOrCreateKotlinClass(DeferredLauncher.class), null, null);
                ToastController toastController = (ToastController) scope.get(Reflection.getOrCreateKotlinClass(ToastController.class), null, null);
                Notifier notifier = (Notifier) scope.get(Reflection.getOrCreateKotlinClass(Notifier.class), null, null);
                SyncAction syncAction = (SyncAction) scope.get(Reflection.getOrCreateKotlinClass(SyncAction.class), null, null);
                Navigator3 navigator3 = (Navigator3) scope.get(Reflection.getOrCreateKotlinClass(Navigator3.class), null, null);
                AmountFormatter amountFormatter = (AmountFormatter) scope.get(Reflection.getOrCreateKotlinClass(AmountFormatter.class), null, null);
                AccountDataHolder accountDataHolder = (AccountDataHolder) scope.get(Reflection.getOrCreateKotlinClass(AccountDataHolder.class), null, null);
                // AccountService is also passed into WebViewContentViewModel by WebViewFactory's
                // kind 0.
                AccountService accountService = (AccountService) scope.get(Reflection.getOrCreateKotlinClass(AccountService.class), null, null);
                ConfigHolder5 configHolder5 = (ConfigHolder5) scope.get(Reflection.getOrCreateKotlinClass(ConfigHolder5.class), null, null);
                // The validator state source, which the first commit's lobby took as ResourceProvider
                // (UserValidatorStateSource implemented it); the build binds it as ConfigRepository.
                ConfigRepository resourceProvider = (ConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null);
                // Timer and HomeStateSource are resolved after ConfigRepository and passed in the
                // same relative order, right after resourceProvider.
                Timer timer = (Timer) scope.get(Reflection.getOrCreateKotlinClass(Timer.class), null, null);
                HomeStateSource homeStateSource = (HomeStateSource) scope.get(Reflection.getOrCreateKotlinClass(HomeStateSource.class), null, null);
                // longCallback and systemInfo are resolved near the end but passed right after
                // stringCallback. Lookup order and argument order differ in several places;
                // because arguments are passed by variable, only the argument list has to follow
                // the constructor's parameter order.
                LongCallback longCallback = (LongCallback) scope.get(Reflection.getOrCreateKotlinClass(LongCallback.class), null, null);
                SystemInfo systemInfo = (SystemInfo) scope.get(Reflection.getOrCreateKotlinClass(SystemInfo.class), null, null);
                Initializable initializable = (Initializable) scope.get(Reflection.getOrCreateKotlinClass(Initializable.class), null, null);
                // sessionEvents is likewise passed early, directly after accountService and before
                // configHolder5.
                SessionEvents sessionEvents = (SessionEvents) scope.get(Reflection.getOrCreateKotlinClass(SessionEvents.class), null, null);
                PopoverStateHolder popoverStateHolder = (PopoverStateHolder) scope.get(Reflection.getOrCreateKotlinClass(PopoverStateHolder.class), null, null);
                PopoverProvider popoverProvider = (PopoverProvider) scope.get(Reflection.getOrCreateKotlinClass(PopoverProvider.class), null, null);
                LocaleProvider localeProvider = (LocaleProvider) scope.get(Reflection.getOrCreateKotlinClass(LocaleProvider.class), null, null);
                ExitHandler exitHandler = (ExitHandler) scope.get(Reflection.getOrCreateKotlinClass(ExitHandler.class), null, null);
                Scheduler scheduler = (Scheduler) scope.get(Reflection.getOrCreateKotlinClass(Scheduler.class), null, null);
                SuspendableSource suspendableSource = (SuspendableSource) scope.get(Reflection.getOrCreateKotlinClass(SuspendableSource.class), null, null);
                SettingsSyncSource settingsSyncSource = (SettingsSyncSource) scope.get(Reflection.getOrCreateKotlinClass(SettingsSyncSource.class), null, null);
                ScopeProvider scopeProvider = (ScopeProvider) scope.get(Reflection.getOrCreateKotlinClass(ScopeProvider.class), null, null);
                SessionTimeoutWarnings sessionTimeoutWarnings = (SessionTimeoutWarnings) scope.get(Reflection.getOrCreateKotlinClass(SessionTimeoutWarnings.class), null, null);
                KeyboardState keyboardState = (KeyboardState) scope.get(Reflection.getOrCreateKotlinClass(KeyboardState.class), null, null);
                NavigationStack navigationStack = (NavigationStack) scope.get(Reflection.getOrCreateKotlinClass(NavigationStack.class), null, null);
                ScreenStateOwner screenStateOwner = (ScreenStateOwner) scope.get(Reflection.getOrCreateKotlinClass(ScreenStateOwner.class), null, null);
                Stateful stateful = (Stateful) scope.get(Reflection.getOrCreateKotlinClass(Stateful.class), null, null);
                // Arguments reach HomeViewModel by position. Reordering the lookups above only
                // changes which definitions are resolved first, while reordering this list changes
                // which parameter receives which object.
                return new HomeViewModel(sessionSettings, timeoutTracker, stateHolderWrapper, popupQueue, stateFlowMapper, delegateHolder3, valueHolder, navigationEvents, localStorage, screenTracker, sessionRepository, screenHolder, clock, uiConfig, dataProvider, appCoroutineScope, logger, appDispatchers, errorReporter, longSlot, analyticsTracker2, stateProvider, stringCallback, longCallback, systemInfo, paymentEvents, flowController, keyValueStore, flowMapper, preferences, popoverRules, deepLinkHandler, analytics, userSessionRepository, remoteFetchUseCase, contentState, delegateHolder2, sourceHolder6, navigation, deferredLauncher, toastController, notifier, syncAction, navigator3, amountFormatter, accountDataHolder, accountService, sessionEvents, configHolder5, resourceProvider, timer, homeStateSource, initializable, popoverStateHolder, popoverProvider, sessionTimeoutWarnings, scopeProvider, navigationStack, localeProvider, exitHandler, scheduler, suspendableSource, settingsSyncSource, keyboardState, screenStateOwner, stateful);
            }
            // Kind 1 needs only CategoryDataSource and passes it to HolderOfValue as its single
            // constructor argument.
            case 1: {
                Scope scope = (Scope) scopeArg;
                ParametersHolder params = (ParametersHolder) parametersArg;
                // The parameters are cast but never used; only CategoryDataSource is resolved.
                return new HolderOfValue((CategoryDataSource) scope.get(Reflection.getOrCreateKotlinClass(CategoryDataSource.class), null, null));
            }
            // Reached for every kind other than 0 and 1.
            default: {
                Scope scope = (Scope) scopeArg;
                ParametersHolder params = (ParametersHolder) parametersArg;
                // Java evaluates constructor arguments left to right, so AccountRepository is
                // resolved before CurrencyRepository, and if the first lookup throws, the second
                // never runs. Both are unqualified and receive no parameters.
                return new UserSessionRepository((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (CurrencyRepository) scope.get(Reflection.getOrCreateKotlinClass(CurrencyRepository.class), null, null));
            }
        }
    }
}
