package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactory5 implements Function2 {
    public final int kind;

    /**
     * kind 0 supplies the banner DAO; any other value builds a DokobitSessionPoller.
     */
    public ModuleFactory5(int param1) {
        this.kind = param1;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Object serviceInstance;

        switch (this.kind) {
            case 0:
                Scope viewModelOwner
                        = (Scope) param1;
                ParametersHolder contextHolder6
                        = (ParametersHolder) param2;

                // The DAO comes from the shared database instance resolved through scope lookup,
                // so every DAO uses one database.
                Object database
                        = ServiceLocator.get(
                        viewModelOwner,
                        contextHolder6,
                        CasinoDatabase.class,
                        null,
                        null);

                serviceInstance = ((CasinoDatabase) database).getBannerDao();
                break;

            default:
                Scope viewModelOwner2
                        = (Scope) param1;
                ParametersHolder contextHolder62
                        = (ParametersHolder) param2;

                // Null checks on the owner and parameters before resolving.
                viewModelOwner2.getClass();
                contextHolder62.getClass();

                // Each dependency is resolved without a qualifier or parameters, so a single
                // binding per type must exist.
                AuthDataSource authDataSource
                        = (AuthDataSource) viewModelOwner2.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null);

                AccountRepository accountRepository
                        = (AccountRepository) viewModelOwner2.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null);

                LoadingIndicator loadingIndicator
                        = (LoadingIndicator) viewModelOwner2.get(Reflection.getOrCreateKotlinClass(LoadingIndicator.class), null, null);

                EventSink2 eventSink
                        = (EventSink2) viewModelOwner2.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null);

                StatusReporter statusReporter
                        = (StatusReporter) viewModelOwner2.get(Reflection.getOrCreateKotlinClass(StatusReporter.class), null, null);

                // A new poller is created on each invocation.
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
