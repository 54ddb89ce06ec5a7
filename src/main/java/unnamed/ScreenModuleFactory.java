package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an AccountViewModel. The loading indicator comes from ServiceLocator with the call
 * parameters, and every other dependency is resolved from the owner by class.
 */
public final class ScreenModuleFactory implements Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        Scope owner = (Scope) o;
        LoadingIndicator loadingIndicator = (LoadingIndicator) ServiceLocator.resolve(
                owner, (ParametersHolder) o2, LoadingIndicator.class, null, null
        );
        AuthDataSource authDataSource = (AuthDataSource) owner.get(null, null, Reflection.getOrCreateKotlinClass(AuthDataSource.class));
        AccountRepository accountRepository = (AccountRepository) owner.get(null, null, Reflection.getOrCreateKotlinClass(AccountRepository.class));
        SessionManager sessionManager = (SessionManager) owner.get(null, null, Reflection.getOrCreateKotlinClass(SessionManager.class));
        t80 dispatcher = (t80) owner.get(null, null, Reflection.getOrCreateKotlinClass(t80.class));
        EventSink2 eventSink = (EventSink2) owner.get(null, null, Reflection.getOrCreateKotlinClass(EventSink2.class));
        ProfileApi profileApi = (ProfileApi) owner.get(null, null, Reflection.getOrCreateKotlinClass(ProfileApi.class));
        Initializable initializable = (Initializable) owner.get(null, null, Reflection.getOrCreateKotlinClass(Initializable.class));

        CoroutineSettings coroutineSettings = (CoroutineSettings) owner.get(null, null, Reflection.getOrCreateKotlinClass(CoroutineSettings.class));
        ConfigRepository configRepository = (ConfigRepository) owner.get(null, null, Reflection.getOrCreateKotlinClass(ConfigRepository.class));
        // The constructor argument order differs from the resolution order: dispatcher goes third,
        // before accountRepository.
        return new AccountViewModel(loadingIndicator, authDataSource, dispatcher, accountRepository, sessionManager, eventSink, profileApi, initializable, coroutineSettings, configRepository);
    }
}
