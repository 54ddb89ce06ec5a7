/*
 * Dependency factory whose output is chosen by kind when it is called with a Koin scope and
 * parameters. Kind 0 resolves the casino database through ServiceLocator and hands out its banner
 * DAO. Any other kind pulls five collaborators from the scope by class and builds a session poller
 * from them.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactory5 implements Function2 {
    public final int kind;

    public ModuleFactory5(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Object serviceInstance;

        // Kind is fixed at construction, so one instance always builds the same kind of object.
        switch (this.kind) {
            case 0:
                Scope scope
                        = (Scope) param1;
                ParametersHolder parameters
                        = (ParametersHolder) param2;

                // The two trailing nulls go to ServiceLocator.get as they are. The result is cast
                // below, so anything but a CasinoDatabase fails with ClassCastException.
                Object database
                        = ServiceLocator.get(
                        scope,
                        parameters,
                        CasinoDatabase.class,
                        null,
                        null);

                serviceInstance = ((CasinoDatabase) database).getBannerDao();
                break;

            default:
                Scope scope2
                        = (Scope) param1;
                ParametersHolder parameters2
                        = (ParametersHolder) param2;

                // Null checks on the scope and parameters before resolving.
                scope2.getClass();
                parameters2.getClass();

                // Resolved one after another in constructor order. If any lookup throws, the later
                // ones are not attempted and no poller is created.
                AuthDataSource authDataSource
                        = (AuthDataSource) scope2.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null);

                AccountRepository accountRepository
                        = (AccountRepository) scope2.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null);

                LoadingIndicator loadingIndicator
                        = (LoadingIndicator) scope2.get(Reflection.getOrCreateKotlinClass(LoadingIndicator.class), null, null);

                EventSink2 eventSink
                        = (EventSink2) scope2.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null);

                StatusReporter statusReporter
                        = (StatusReporter) scope2.get(Reflection.getOrCreateKotlinClass(StatusReporter.class), null, null);

                // Returns directly, so serviceInstance is only used by kind 0.
                return new DokobitSessionPoller(
                        authDataSource,
                        accountRepository,
                        loadingIndicator,
                        eventSink,
                        statusReporter);
        }

        return serviceInstance;
    }
}
