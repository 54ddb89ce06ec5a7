/*
 * Koin factory that builds an AccountViewModel from the scope. LoadingIndicator comes through
 * ServiceLocator.resolve with this call's parameters. The other nine dependencies are fetched from
 * the scope by Kotlin class, with no qualifier and no parameters.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ScreenModuleFactory implements Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        Scope owner = (Scope) o;
        // This is the only lookup that receives the ParametersHolder, so values supplied at
        // injection time reach only LoadingIndicator.
        LoadingIndicator loadingIndicator = (LoadingIndicator) ServiceLocator.resolve(
                owner, (ParametersHolder) o2, LoadingIndicator.class, null, null
        );
        AuthDataSource authDataSource = (AuthDataSource) owner.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null);
        AccountRepository accountRepository = (AccountRepository) owner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null);
        SessionManager sessionManager = (SessionManager) owner.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
        t80 dispatcher = (t80) owner.get(Reflection.getOrCreateKotlinClass(t80.class), null, null);
        EventSink2 eventSink = (EventSink2) owner.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null);
        PersonalApi profileApi = (PersonalApi) owner.get(Reflection.getOrCreateKotlinClass(PersonalApi.class), null, null);
        Initializable initializable = (Initializable) owner.get(Reflection.getOrCreateKotlinClass(Initializable.class), null, null);

        // Resolved like the others; a missing definition stops the whole construction.
        CoroutineSettings coroutineSettings = (CoroutineSettings) owner.get(Reflection.getOrCreateKotlinClass(CoroutineSettings.class), null, null);
        ConfigRepository configRepository = (ConfigRepository) owner.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null);
        // The constructor order differs from the lookup order: dispatcher goes third, before
        // accountRepository and sessionManager, so keep the positions aligned when editing either
        // side.
        return new AccountViewModel(loadingIndicator, authDataSource, dispatcher, accountRepository, sessionManager, eventSink, profileApi, initializable, coroutineSettings, configRepository);
    }
}
